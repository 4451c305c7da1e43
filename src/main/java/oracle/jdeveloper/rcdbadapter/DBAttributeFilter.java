package oracle.jdeveloper.rcdbadapter;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * A resource matches when every filter attribute shares at least one value with the resource
 * attribute of the same ID. For example, Type={TABLE,VIEW} plus Owner={SCOTT} accepts a SCOTT
 * table. An empty filter accepts everything.
 */
public class DBAttributeFilter implements DBFilter {
    private Attributes _filterAttributes = null;

    public DBAttributeFilter(oracle.jdeveloper.db.adapter.DatabaseProvider provider, Attributes attrs) {
        _filterAttributes = attrs;
    }

    public boolean accept(DBObjectResource resource) {
        if (resource == null) {
            return false;
        }

        boolean match = true;

        try {
            // Do the hard work here (comparing attributes)
            Attributes resAttrs = resource.getAttributes();

            // Is the resource a match for the specified attributes
            // (using OR logic on the values)?
            Attribute resAttr = null;
            NamingEnumeration resValues = null;

            NamingEnumeration filterAttrs = _filterAttributes.getAll();
            Attribute filterAttr = null;
            NamingEnumeration filterValues = null;

            // Check against each of the filter attibutes
            while (filterAttrs.hasMore() && match == true) {
                filterAttr = (Attribute)filterAttrs.next();
                filterValues = filterAttr.getAll();
                // Do some OR comparisons; if all of them are false, then the
                // resource does not match
                resAttr = resAttrs.get(filterAttr.getID());
                if (resAttr == null) {
                    // A resource that lacks the attribute does not match.
                    return false;
                }
                resValues = resAttr.getAll();
                match = compareValues(filterValues, resValues);
            }
        } catch (Exception ne) {
            // Any failure surfaces as a RuntimeException carrying only the message text.
            throw new RuntimeException(ne.toString());
        }

        return match;
    }

    private boolean compareValues(NamingEnumeration filterValues, NamingEnumeration resourceValues) throws NamingException {
        boolean match = false;
        Object filterValue = null;

        // Collect the resource values so that each filter value is compared
        // against all of them.
        List resourceList = new ArrayList();
        while (resourceValues.hasMore()) {
            resourceList.add(resourceValues.next());
        }

        // Values are compared with equals, and the loop stops at the first hit. A filter attribute
        // with no values never matches.
        while (filterValues.hasMore() && !match) {
            filterValue = filterValues.next();
            if (resourceList.contains(filterValue)) {
                match = true;
            }
        }

        return match;
    }
}
