// Stand-in for the IDE database model's error.
package oracle.javatools.db;

public class DBException extends Exception {
    public DBException(String message) {
        super(message);
    }
}
