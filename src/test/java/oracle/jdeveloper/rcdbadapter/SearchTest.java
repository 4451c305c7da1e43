/*
 * Drives lookups and searches through the catalog contexts that Fixture opens over an Oracle or a
 * MySQL connection, and checks the names that come back, in order, through Fixture.names. The
 * cases cover lookup by path with asked attributes, filter strings with and without arguments,
 * search scope, attribute matching, sorting by the SortControl request control, and directory and
 * XML schema objects added to the database before the catalog is opened.
 */
package oracle.jdeveloper.rcdbadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;

import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.Control;
import oracle.adf.rc.core.SortControl;
import oracle.adf.rc.exception.PredicateException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.ora.Directory;
import oracle.javatools.db.ora.XMLSchema;

import org.junit.jupiter.api.Test;

class SearchTest {

    /**
     * Builds SearchControls with only the scope set; every other setting keeps its JNDI default.
     */
    private static SearchControls scope(int scope) {
        SearchControls controls = new SearchControls();
        controls.setSearchScope(scope);
        return controls;
    }

    @Test
    void lookupByPathGivesTheResourceAndItsAskedAttributes() throws Exception {
        DirContext catalog = Fixture.openOracle();
        assertInstanceOf(TableResource.class, catalog.lookup("HR/TABLE/EMP"));

        DirContext hr = (DirContext) catalog.lookup("HR");
        Attributes attrs = hr.getAttributes("TABLE/EMP", new String[] { "Title", "URL" });
        // Only the two asked attribute IDs come back, so the size is 2.
        assertEquals(2, attrs.size());
        assertEquals("jdev.cm:HR@hrconn:TABLE:EMP", attrs.get("URL").get());
        DirContext tables = (DirContext) hr.lookup("TABLE");
        assertEquals("DBTABLE", tables.getAttributes("EMP", new String[] { "Type" }).get("Type").get());
        // A missing child gives null from lookup, while getAttributes on a missing path throws
        // with the message checked below.
        assertNull(tables.lookup("NOPE"));
        assertEquals("Resource NOPE not found.",
                     assertThrows(NamingException.class, () -> hr.getAttributes("TABLE/NOPE")).getMessage());
    }

    @Test
    void searchByFilterAtConnectionSchemaAndCategory() throws Exception {
        DirContext catalog = Fixture.openOracle();
        DirContext hr = (DirContext) catalog.lookup("HR");
        SearchControls subtree = scope(SearchControls.SUBTREE_SCOPE);

        assertEquals(List.of("EMP", "EMP_V", "E"), Fixture.names(catalog.search("", "(Title=E*)", subtree)));
        // The same filter one level below the root finds nothing, so EMP, EMP_V and E lie deeper
        // than the connection's direct children.
        assertEquals(List.of(), Fixture.names(catalog.search("", "(Title=E*)", scope(SearchControls.ONELEVEL_SCOPE))));
        // {0} and {1} are filled from the argument array, so this matches only the DBTABLE
        // resource titled DEPT.
        assertEquals(List.of("DEPT"),
                     Fixture.names(catalog.search("", "(&(Type={0})(Title={1}))", new Object[] { "DBTABLE", "DEPT" },
                                                  subtree)));
        // Null SearchControls are passed here and in the next call. REMOTE is expected from HR,
        // and USERS from HR/TABLESPACE, where (URL=*) matches resources that have a URL value.
        assertEquals(List.of("REMOTE"), Fixture.names(hr.search("", "(Type=DBDATABASELINK)", null)));
        assertEquals(List.of("USERS"),
                     Fixture.names(((DirContext) hr.lookup("TABLESPACE")).search("", "(URL=*)", null)));
        // The filter lacks its closing parenthesis, so the search fails with PredicateException.
        assertThrows(PredicateException.class, () -> catalog.search("", "(Title=E*", subtree));
    }

    @Test
    void otherConnectionsSearchTheirSchemasOneLevelOrTheWholeTree() throws Exception {
        DirContext catalog = Fixture.open("MySQL");

        assertEquals(List.of("SCOTT"),
                     Fixture.names(catalog.search("", "(Title=S*)", scope(SearchControls.ONELEVEL_SCOPE))));
        // With null controls from the root, BONUS is expected before SCOTT although the filter
        // names SCOTT first.
        assertEquals(List.of("BONUS", "SCOTT"),
                     Fixture.names(catalog.search("", "(|(Title=SCOTT)(Title=BONUS))", null)));
    }

    @Test
    void sortedSearchOrdersTheResultsByTheirResources() throws Exception {
        // Looking up the empty name gives the connection context itself, as a CatalogContext that
        // takes request controls.
        CatalogContext connection = (CatalogContext) Fixture.openOracle().lookup("");
        connection.setRequestControls(new Control[] { new SortControl("Title", null, true) });
        // Ascending by Title turns the unsorted EMP, EMP_V, E of the filter test into E, EMP,
        // EMP_V.
        assertEquals(List.of("E", "EMP", "EMP_V"), Fixture.names(connection.search("", "(Title=E*)", null)));

        CatalogContext tables = (CatalogContext) connection.lookup("HR/TABLE");
        tables.setRequestControls(new Control[] { new SortControl("Title", null, false) });
        // Descending puts EMP before DEPT. The control set on tables also orders the
        // attribute-matching search on the next line.
        assertEquals(List.of("EMP", "DEPT"), Fixture.names(tables.search("", "(Type=DBTABLE)", null)));
        assertEquals(List.of("EMP", "DEPT"), Fixture.names(tables.search("", new BasicAttributes("Type", "DBTABLE"))));
    }

    @Test
    void searchByMatchingAttributes() throws Exception {
        DirContext tables = (DirContext) Fixture.openOracle().lookup("HR/TABLE");
        // A Title of DEPT finds only DEPT under HR/TABLE.
        assertEquals(List.of("DEPT"), Fixture.names(tables.search("", new BasicAttributes("Title", "DEPT"))));

        DirContext catalog = Fixture.open("MySQL");
        // The schemas match Type DBSCHEMA and are expected in the order HR, SCOTT, PUBLIC, with no
        // sort control set.
        assertEquals(List.of("HR", "SCOTT", "PUBLIC"),
                     Fixture.names(catalog.search("", new BasicAttributes("Type", "DBSCHEMA"))));
        // A URL value that no resource has gives an empty result rather than an error.
        assertEquals(List.of(), Fixture.names(catalog.search("", new BasicAttributes("URL", "x"))));
    }

    @Test
    void directoriesAreTheirOwnType() throws Exception {
        Database db = Fixture.database("Oracle Database");
        Schema hr = db.getSchema("HR");
        // The directory and the XML schema are added to the database before the InitialDirContext
        // is built from Fixture's environment.
        db.add(new Directory("DATA_DIR", hr));
        db.add(new XMLSchema("PO", hr));
        DirContext catalog = new InitialDirContext(Fixture.env(Fixture.provider(), ""));

        // A directory is reached under its own DIRECTORY category and reports the type id
        // DBDIRECTORY.
        assertEquals("DBDIRECTORY", ((DBObjectResource) catalog.lookup("HR/DIRECTORY/DATA_DIR")).getType().getId());
        assertEquals(List.of("PO"), Fixture.names(catalog.search("", "(Type=DBXMLSCHEMA)", null)));
    }
}
