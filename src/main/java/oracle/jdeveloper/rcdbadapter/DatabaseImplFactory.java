/*
 * Keeps a static registry of factories that turn a DataSource into a Database. getFactory asks
 * each registered factory, in registration order, whether it can handle the source and returns the
 * first that accepts it.
 */
package oracle.jdeveloper.rcdbadapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

import oracle.javatools.db.Database;

public abstract class DatabaseImplFactory {
    public abstract Database createDatabase(DataSource ds);
    public abstract boolean canCreateDatabase(DataSource ds);

    protected DatabaseImplFactory() {
    }

    public static void registerFactory(DatabaseImplFactory factory) {
        s_Factories.add(factory);
    }

    public static void unregisterFactory(DatabaseImplFactory factory) {
        s_Factories.remove(factory);
    }
    
    public static DatabaseImplFactory getFactory(DataSource ds) {
        for (Iterator iter = s_Factories.iterator(); iter.hasNext();) {
            DatabaseImplFactory factory = (DatabaseImplFactory)iter.next();
            if (factory.canCreateDatabase(ds)) {
                return factory;
            }
        }
        // Reached when no registered factory accepts ds, even if the default would reject it too,
        // so getFactory never returns null.
        return DEFAULT;
    }

    private static class DefaultFactory extends DatabaseImplFactory {
        public boolean canCreateDatabase(DataSource ds) {
            return ds instanceof oracle.jdeveloper.db.adapter.DatabaseProvider;
        }
        
        public Database createDatabase(DataSource ds) {
            return null;
        }
    }

    static List s_Factories = new ArrayList();
    private static final DatabaseImplFactory DEFAULT = new DefaultFactory();
}
