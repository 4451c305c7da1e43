// Stand-in for the IDE database model's registry of providers by connection name.
package oracle.javatools.db;

import java.util.HashMap;
import java.util.Map;

public class DBObjectProviderFactory {
    private static final Map<String, DBObjectProvider> PROVIDERS = new HashMap<>();

    /** Host side: makes a provider known under its connection name. */
    public static synchronized void registerProvider(String connectionName, DBObjectProvider provider) {
        PROVIDERS.put(connectionName, provider);
    }

    public static synchronized DBObjectProvider findOrCreateProvider(String connectionName) throws DBException {
        DBObjectProvider provider = PROVIDERS.get(connectionName);
        if (provider == null) {
            throw new DBException("No database for connection " + connectionName);
        }
        return provider;
    }
}
