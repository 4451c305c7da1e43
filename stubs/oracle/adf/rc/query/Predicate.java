// Stand-in for the host catalog framework's parsed filter: matches attributes through the UnboundID LDAP SDK.
package oracle.adf.rc.query;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;

import oracle.adf.rc.exception.PredicateException;

public class Predicate {
    private final String _expression;
    private final Filter _filter;

    Predicate(String expression, Filter filter) {
        _expression = expression;
        _filter = filter;
    }

    public boolean evaluate(Attributes attrs) throws NamingException {
        return matches(_filter, attrs);
    }

    /** Each {i} of the expression stands for args[i]. */
    public boolean evaluate(Object[] args, Attributes attrs) throws NamingException {
        String expression = _expression;
        for (int i = 0; i < args.length; i++) {
            expression = expression.replace("{" + i + "}", Filter.encodeValue(String.valueOf(args[i])));
        }
        return matches(QueryParser.parse(expression)._filter, attrs);
    }

    private static boolean matches(Filter filter, Attributes attrs) throws NamingException {
        Entry entry = new Entry("");
        NamingEnumeration all = attrs.getAll();
        while (all.hasMore()) {
            Attribute attr = (Attribute) all.next();
            NamingEnumeration values = attr.getAll();
            while (values.hasMore()) {
                Object value = values.next();
                if (value != null) {
                    entry.addAttribute(attr.getID(), String.valueOf(value));
                }
            }
        }
        try {
            return filter.matchesEntry(entry);
        } catch (LDAPException ex) {
            throw new PredicateException(ex);
        }
    }
}
