/*
 * Decides whether a database object resource matches a filter expression: the expression is parsed
 * once, at construction, into a predicate that accept then evaluates against each resource's
 * attributes, together with the filter arguments when there are any.
 */
package oracle.jdeveloper.rcdbadapter;

import javax.naming.directory.Attributes;

import oracle.adf.rc.exception.PredicateException;
import oracle.adf.rc.query.Predicate;
import oracle.adf.rc.query.QueryParser;

public class DBExpressionFilter implements DBFilter {
    private Object[] _filterArgs;
    private Predicate _filterPredicate = null;

    public DBExpressionFilter(oracle.jdeveloper.db.adapter.DatabaseProvider prov, String filterExpression, Object[] filterArgs) throws PredicateException {
        if (filterExpression != null) {
            _filterPredicate = QueryParser.parse(filterExpression);
        }
        _filterArgs = filterArgs;
    }

    public boolean accept(DBObjectResource resource) {
        if (resource == null) {
            return false;
        }

        // A null expression leaves no predicate, so every non-null resource is accepted.
        if (_filterPredicate == null) {
            return true;
        }

        boolean match = false;
        try {
            // Do the hard work here (comparing attributes)
            Attributes resAttrs = resource.getAttributes();
            // With no arguments, only the resource attributes are evaluated; otherwise the
            // arguments go in too.
            if (_filterArgs == null) {
                match = _filterPredicate.evaluate(resAttrs);
            } else {
                match = _filterPredicate.evaluate(_filterArgs, resAttrs);
            }
        } catch (Exception e) {
            // Any failure while evaluating counts as no match instead of propagating.
            match = false;
            e.printStackTrace();
        }
        return match;
    }
}
