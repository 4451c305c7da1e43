// Stand-in for the host catalog framework's connection manager: the host's named connections.
package oracle.adf.rc.connection;

import java.util.HashMap;
import java.util.Map;

public class ConnectionManager {
    private final Map<String, Object> _connections = new HashMap<>();

    /** Host side: names a connection. */
    public void bind(String id, Object connection) {
        _connections.put(id, connection);
    }

    /** The connection named id, or null when there is none. */
    public Object lookup(String id) {
        return _connections.get(id);
    }
}
