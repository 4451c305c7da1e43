/*
 * Tests the connection plumbing: DatabaseConnectionFactory converting between attributes and a
 * DatabaseProvider, DatabaseConnectionType's id, English and Japanese names and type checks, the
 * static DatabaseImplFactory registry, and the labels a ConnectionContext derives from its
 * provider's user and url.
 */
package oracle.jdeveloper.rcdbadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Hashtable;
import java.util.Locale;

import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.sql.DataSource;

import oracle.adf.rc.exception.CatalogException;
import oracle.javatools.db.Database;
import oracle.jdeveloper.db.adapter.DatabaseProvider;

import org.junit.jupiter.api.Test;

class ConnectionTest {

    @Test
    void factoryMakesAProviderFromAttributesAndBack() throws Exception {
        DatabaseConnectionFactory factory = new DatabaseConnectionFactory();
        Attributes attrs = new BasicAttributes("user", "hr");
        attrs.put("url", "jdbc:oracle:thin:@//localhost:1521/XE");
        // The Integer port is not copied: the provider has no port property, and only user and url
        // come back.
        attrs.put("port", 1521);

        DatabaseProvider provider = (DatabaseProvider) factory.newInstance(attrs, null);
        assertEquals("hr", provider.getProperty("user"));
        assertNull(provider.getProperty("port"));
        Attributes back = factory.getAttributes(provider);
        assertEquals(2, back.size());
        assertEquals("jdbc:oracle:thin:@//localhost:1521/XE", back.get("url").get());
        assertTrue(factory.isInstanceOf(provider));
        // A Referenceable that is not a provider: the type check refuses it, and getAttributes
        // throws CatalogException with the bundle's invalid-connection text.
        Referenceable other = () -> new Reference("other");
        assertFalse(factory.isInstanceOf(other));
        assertEquals("Invalid Database Connection",
                     assertThrows(CatalogException.class, () -> factory.getAttributes(other)).getMessage());
    }

    @Test
    void connectionTypeNamesItselfAndRecognisesProviders() {
        DatabaseConnectionType type = new DatabaseConnectionType();

        assertEquals("DatabaseProvider", type.getId());
        assertEquals("&Database", type.getDisplayName(Locale.ENGLISH));
        assertEquals("データベース(&D)", type.getDisplayName(Locale.JAPANESE));
        assertEquals("A JDBC connection to a database instance.", type.getDescription(Locale.ENGLISH));
        assertEquals("データベース・インスタンスへのJDBC接続です。", type.getDescription(Locale.JAPANESE));
        // Both provider classes pass, whether given as an instance or as a Class, and a name
        // matches only when fully qualified, as the last two checks show.
        assertTrue(type.isInstanceOf(new oracle.jdeveloper.rcdbadapter.DatabaseProvider()));
        assertTrue(type.isInstanceOf(DatabaseProvider.class));
        assertTrue(type.isInstanceOf(oracle.jdeveloper.rcdbadapter.DatabaseProvider.class));
        assertFalse(type.isInstanceOf(String.class));
        assertTrue(type.isInstanceOf("oracle.jdeveloper.db.adapter.DatabaseProvider"));
        assertFalse(type.isInstanceOf("DatabaseProvider"));
    }

    @Test
    void implFactoriesAreRegisteredAndFound() {
        // A DataSource proxy whose every method returns null; it serves only as the object that
        // canCreateDatabase compares by identity.
        DataSource ds = (DataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                                                            new Class<?>[] { DataSource.class }, (p, m, a) -> null);
        Database db = new Database("x", "Oracle Database");
        DatabaseImplFactory factory = new DatabaseImplFactory() {
            public Database createDatabase(DataSource source) { return db; }
            public boolean canCreateDatabase(DataSource source) { return source == ds; }
        };

        DatabaseImplFactory.registerFactory(factory);
        assertSame(db, DatabaseImplFactory.getFactory(ds).createDatabase(ds));
        // After unregistering, getFactory still returns a factory, not null, but a different one
        // that yields no database for this source.
        DatabaseImplFactory.unregisterFactory(factory);
        assertNotSame(factory, DatabaseImplFactory.getFactory(ds));
        assertNull(DatabaseImplFactory.getFactory(ds).createDatabase(ds));
    }

    @Test
    void connectionFromEnvironmentShowsItsUserAndUrl() throws Exception {
        Fixture.database("Oracle Database");
        DatabaseProvider provider = Fixture.provider();
        Hashtable<String, Object> env = Fixture.env(provider, "");
        // The context's short label is the connection name, and its tooltip puts user and url on
        // separate lines.
        env.put("oracle.adf.rc.providerId", Fixture.CONNECTION);
        ConnectionContext connection = new ConnectionContext(env);

        assertEquals("hrconn", connection.getShortLabel());
        assertEquals("User: hr\nURL: jdbc:oracle:thin:@//localhost:1521/XE", connection.getToolTipText());

        // Removing url from the provider's property map makes a new context's tooltip fall back to
        // the bare name.
        provider.getProperties().remove("url");
        assertEquals("hrconn", new ConnectionContext(env).getToolTipText());
    }
}
