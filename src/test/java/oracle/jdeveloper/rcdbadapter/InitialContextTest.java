/*
 * Checks what DatabaseInitialContextFactory opens and when it refuses. The repository path decides
 * between the connection context and a schema context. An environment missing its manager, its
 * repository reference or a provider bound under the id is rejected while the InitialDirContext is
 * built, with a message naming what is wrong. A provider whose name has no registered model gets
 * through construction and fails later.
 */
package oracle.jdeveloper.rcdbadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;

import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.InvalidEnvironmentException;
import oracle.javatools.db.DBException;

import org.junit.jupiter.api.Test;

class InitialContextTest {

    @Test
    void opensTheConnectionOrTheContextAtTheRepositoryPath() throws Exception {
        Fixture.database("Oracle Database");
        DatabaseInitialContextFactory factory = new DatabaseInitialContextFactory();

        // An empty repository path yields the ConnectionContext; the path HR yields that schema's
        // context directly.
        assertInstanceOf(ConnectionContext.class, factory.getInitialContext(Fixture.env(Fixture.provider(), "")));
        SchemaContext hr = assertInstanceOf(SchemaContext.class,
                                            factory.getInitialContext(Fixture.env(Fixture.provider(), "HR")));
        assertEquals("HR", hr.getShortLabel());
        // For a schema opened as the initial context, its SourceIdentifier equals its repository
        // path.
        assertEquals(hr.getRepositoryReference().getRepositoryPath(), hr.getAttributes("").get("SourceIdentifier").get());
    }

    @Test
    void refusesAnEnvironmentWithoutItsConnection() {
        Fixture.database("Oracle Database");
        Hashtable<String, Object> noManager = Fixture.env(Fixture.provider(), "");
        noManager.remove("oracle.adf.rc.connectionManager");
        Hashtable<String, Object> noReference = Fixture.env(Fixture.provider(), "");
        noReference.remove("oracle.adf.rc.repositoryReference");
        Hashtable<String, Object> unknownId = Fixture.env(Fixture.provider(), "");
        // An empty manager leaves the id unbound, which is refused with a message mentioning a
        // Database connection.
        unknownId.put("oracle.adf.rc.connectionManager", new ConnectionManager());

        assertTrue(assertThrows(InvalidEnvironmentException.class, () -> new InitialDirContext(noManager))
                   .getMessage().contains("oracle.adf.rc.connectionManager"));
        assertTrue(assertThrows(InvalidEnvironmentException.class, () -> new InitialDirContext(noReference))
                   .getMessage().contains("oracle.adf.rc.repositoryReference"));
        assertTrue(assertThrows(InvalidEnvironmentException.class, () -> new InitialDirContext(unknownId))
                   .getMessage().contains("Database connection"));
        // Binding a String where a provider belongs is refused with a message naming
        // java.lang.String.
        assertTrue(assertThrows(InvalidEnvironmentException.class,
                                () -> new InitialDirContext(Fixture.env("not a provider", "")))
                   .getMessage().contains("java.lang.String"));
    }

    @Test
    void aConnectionTheDatabaseModelDoesNotKnowFailsWithItsCause() throws Exception {
        Hashtable<String, Object> env = Fixture.env(Fixture.provider(), "");
        ConnectionManager connections = (ConnectionManager) env.get("oracle.adf.rc.connectionManager");
        // nowhere is bound in the manager but has no registered model, so the failure only shows
        // at the first listing, with the model's DBException as root cause.
        connections.bind("nowhere", Fixture.provider());
        env.put("oracle.adf.rc.repositoryReference", new RepositoryReference("nowhere", ""));
        InitialDirContext catalog = new InitialDirContext(env);

        NamingException ex = assertThrows(NamingException.class, () -> catalog.listBindings(""));
        assertInstanceOf(DBException.class, ex.getRootCause());
    }
}
