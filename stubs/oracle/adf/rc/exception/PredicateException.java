// Stand-in for the host catalog framework's error for a filter that cannot be parsed or evaluated.
package oracle.adf.rc.exception;

public class PredicateException extends CatalogException {
    public PredicateException(Throwable cause) {
        super(cause);
    }
}
