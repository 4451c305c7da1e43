// Stand-in for the host catalog framework's query parser: RFC 2254 filters, parsed by the UnboundID LDAP SDK.
package oracle.adf.rc.query;

import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;

import oracle.adf.rc.exception.PredicateException;

public class QueryParser {
    public static Predicate parse(String expression) throws PredicateException {
        try {
            return new Predicate(expression, Filter.create(expression));
        } catch (LDAPException ex) {
            throw new PredicateException(ex);
        }
    }
}
