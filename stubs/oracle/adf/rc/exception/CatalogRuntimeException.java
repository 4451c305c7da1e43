// Stand-in for the host catalog framework's unchecked catalog error.
package oracle.adf.rc.exception;

public class CatalogRuntimeException extends RuntimeException {
    public CatalogRuntimeException(Throwable cause) {
        super(cause);
    }
}
