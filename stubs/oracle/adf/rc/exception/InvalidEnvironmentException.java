// Stand-in for the host catalog framework's error for a missing or wrong environment entry.
package oracle.adf.rc.exception;

import java.util.Arrays;

public class InvalidEnvironmentException extends CatalogException {
    public InvalidEnvironmentException(String key, Object[] args) {
        super(key + " " + Arrays.toString(args));
    }
}
