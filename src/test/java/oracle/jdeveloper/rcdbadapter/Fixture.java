/*
 * Tests build their catalog from these helpers in a fixed order: database registers a fresh model
 * under CONNECTION, provider builds a connection carrying user and url, and env binds whatever
 * connection it is given into a new ConnectionManager and returns the environment keys that the
 * initial context factory reads. names turns any listing into plain names so that tests can
 * compare it with List.of.
 */
package oracle.jdeveloper.rcdbadapter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.javatools.db.DBObjectProviderFactory;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.Table;
import oracle.javatools.db.Tablespace;
import oracle.javatools.db.View;
import oracle.javatools.db.ora.DatabaseLink;
import oracle.jdeveloper.db.adapter.DatabaseProvider;

/**
 * The host's part for the tests: a stand-in database with schemas HR (the default), SCOTT and
 * PUBLIC, registered under CONNECTION, and the JNDI environment the catalog opens it with.
 */
final class Fixture {
    /**
     * Serves as the registry key, the manager binding name and the repository id; tests see it
     * again as the connection's short label and inside the SourceIdentifier and URL values.
     */
    static final String CONNECTION = "hrconn";

    static Database database(String databaseType) {
        Database db = new Database(CONNECTION, databaseType);
        Schema hr = new Schema("HR");
        Schema scott = new Schema("SCOTT");
        Schema pub = new Schema("PUBLIC");
        db.add(hr);
        db.add(scott);
        db.add(pub);
        db.add(new Table("EMP", hr));
        db.add(new Table("DEPT", hr));
        db.add(new View("EMP_V", hr));
        db.add(new oracle.javatools.db.Package("PAY", hr));
        db.add(new Synonym("E", hr));
        db.add(new Synonym("DUAL", pub));
        // Gives PUBLIC a database link next to its DUAL synonym.
        db.add(new DatabaseLink("REMOTE", pub));
        // A RECYCLEBIN object; no category for it appears in the tests' expected listings.
        db.add(new SchemaObject("BIN$1", "RECYCLEBIN", hr));
        db.add(new Table("BONUS", scott));
        db.add(new Tablespace("USERS"));
        db.setDefaultSchema(hr);
        // Tests call this, directly or through open, before building a catalog, so the name is
        // registered by the time the catalog first lists.
        DBObjectProviderFactory.registerProvider(CONNECTION, db);
        return db;
    }

    static DatabaseProvider provider() {
        DatabaseProvider provider = new DatabaseProvider();
        provider.setProperty("user", "hr");
        provider.setProperty("url", "jdbc:oracle:thin:@//localhost:1521/XE");
        return provider;
    }

    /**
     * connection is an Object so tests can bind something other than a provider; path is the
     * repository path, empty for the connection itself or a schema name such as HR.
     */
    static Hashtable<String, Object> env(Object connection, String path) {
        // A new manager on each call, so a test that removes or replaces it in one environment
        // leaves the others intact.
        ConnectionManager connections = new ConnectionManager();
        connections.bind(CONNECTION, connection);
        Hashtable<String, Object> env = new Hashtable<>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, DatabaseInitialContextFactory.class.getName());
        env.put("oracle.adf.rc.connectionManager", connections);
        env.put("oracle.adf.rc.repositoryReference", new RepositoryReference(CONNECTION, path));
        env.put("oracle.adf.rc.catalogReference", new CatalogReference());
        // Unlike in CatalogExample, this namespace differs from the connection name, and the
        // tests' expected values still carry hrconn, not db.
        env.put("oracle.adf.rc.catalogNamespace", "db");
        return env;
    }

    /** Opens the catalog on a fresh database of the given type, as the host does. */
    static DirContext open(String databaseType) throws NamingException {
        database(databaseType);
        return new InitialDirContext(env(provider(), ""));
    }

    static DirContext openOracle() throws NamingException {
        return open("Oracle Database");
    }

    /** The names of a listing, a listing of bindings or a search, in order. */
    static List<String> names(NamingEnumeration<? extends NameClassPair> ne) throws NamingException {
        List<String> names = new ArrayList<>();
        while (ne.hasMore()) {
            names.add(ne.next().getName());
        }
        return names;
    }

    private Fixture() {
    }
}
