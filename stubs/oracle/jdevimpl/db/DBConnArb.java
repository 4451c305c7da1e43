// Stand-in for the IDE's database connection messages, by message id.
package oracle.jdevimpl.db;

import java.text.MessageFormat;
import java.util.Map;

public class DBConnArb {
    private static final Map<Integer, String> MESSAGES = Map.of(54, "User: {0}\nURL: {1}");

    public static String format(int id, Object... args) {
        return MessageFormat.format(MESSAGES.get(id), args);
    }
}
