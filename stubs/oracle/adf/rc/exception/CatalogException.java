// Stand-in for the host catalog framework's checked catalog error.
package oracle.adf.rc.exception;

import javax.naming.NamingException;

public class CatalogException extends NamingException {
    public CatalogException(String message) {
        super(message);
    }

    /** Takes the cause's message and keeps the cause as root cause. */
    public CatalogException(Throwable cause) {
        super(cause.getMessage());
        setRootCause(cause);
    }
}
