/*
 * Checks the shape of the catalog that Fixture opens: for the database type openOracle uses, the
 * root lists the default schema's categories and an Other Users context, and for another type it
 * lists one context per schema. The tests also show that list and listBindings name entries
 * differently, that each set of request controls replaces the one before, that only the connection
 * context reopens after close, and that a copy got by looking up the empty name keeps its own
 * children.
 */
package oracle.jdeveloper.rcdbadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;

import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.Control;
import oracle.adf.rc.core.FilterControl;
import oracle.adf.rc.core.SortControl;

import org.junit.jupiter.api.Test;

class BrowseTest {

    /**
     * Drains the enumeration and keeps the bound objects in listing order, so tests can pick the
     * first or last child.
     */
    private static List<Object> objects(NamingEnumeration<Binding> bindings) throws NamingException {
        List<Object> objects = new ArrayList<>();
        while (bindings.hasMore()) {
            objects.add(bindings.next().getObject());
        }
        return objects;
    }

    @Test
    void oracleConnectionShowsDefaultSchemaCategoriesAndOtherUsers() throws Exception {
        DirContext catalog = Fixture.openOracle();

        // The order is fixed, and none of the listed categories is for the fixture's RECYCLEBIN
        // object; a DATABASE LINK category is listed although only PUBLIC was given a link.
        assertEquals(List.of("TABLE", "VIEW", "PACKAGE", "SYNONYM", "PUBLIC_SYNONYM", "DATABASE LINK",
                             "PUBLIC_DATABASE LINK", "TABLESPACE", "Other Users"),
                     Fixture.names(catalog.listBindings("")));
        Binding table = catalog.listBindings("").next();
        assertEquals(List.of("EMP", "DEPT"), Fixture.names(((DirContext) table.getObject()).listBindings("")));
        assertInstanceOf(TableResource.class, catalog.lookup(table.getName() + "/EMP"));
        assertInstanceOf(TableResource.class, catalog.lookup("HR/TABLE/EMP"));
        // list differs from listBindings: the PUBLIC_ categories are missing and the last entry is
        // named OtherSchemas, not Other Users.
        assertEquals(List.of("TABLE", "VIEW", "PACKAGE", "SYNONYM", "DATABASE LINK", "TABLESPACE", "OtherSchemas"),
                     Fixture.names(catalog.list("")));
    }

    @Test
    void filterControlLimitsTheConnectionsCategories() throws Exception {
        CatalogContext connection = (CatalogContext) Fixture.openOracle().lookup("");
        // *SYNONYM matches both the SYNONYM and PUBLIC_SYNONYM titles; list then drops the PUBLIC_
        // one, just as it does without a filter.
        connection.setRequestControls(new Control[] { new FilterControl("(Title=*SYNONYM)") });

        assertEquals(List.of("SYNONYM", "PUBLIC_SYNONYM"), Fixture.names(connection.listBindings("")));
        assertEquals(List.of("SYNONYM"), Fixture.names(connection.list("")));
    }

    @Test
    void otherConnectionsShowOneContextPerSchema() throws Exception {
        // With this type the root holds no categories, only the schemas in the order the fixture
        // added them.
        DirContext catalog = Fixture.open("MySQL");

        assertEquals(List.of("HR", "SCOTT", "PUBLIC"), Fixture.names(catalog.listBindings("")));
        assertInstanceOf(SchemaContext.class, catalog.listBindings("").next().getObject());
    }

    @Test
    void otherUsersHoldEverySchemaButTheUsersOwn() throws Exception {
        List<Object> top = objects(Fixture.openOracle().listBindings(""));
        // Other Users is the last root binding; its listing leaves out HR, the default schema, yet
        // the lookup of HR at the end still resolves.
        OtherUsersContext others = assertInstanceOf(OtherUsersContext.class, top.get(top.size() - 1));

        assertEquals(List.of("SCOTT", "PUBLIC"), Fixture.names(others.list("")));
        assertEquals(List.of("SCOTT", "PUBLIC"), Fixture.names(others.listBindings("")));
        // Multi-part names resolve through Other Users into a schema and then its category.
        assertEquals(List.of("BONUS"), Fixture.names(others.listBindings("SCOTT/TABLE")));
        assertEquals("HR", ((SchemaContext) others.lookup("HR")).getShortLabel());
    }

    @Test
    void schemaListsItsCategoriesAndDescribesItself() throws Exception {
        SchemaContext hr = (SchemaContext) Fixture.openOracle().lookup("HR");

        assertEquals(List.of("TABLE", "VIEW", "PACKAGE", "SYNONYM", "DATABASE LINK", "TABLESPACE"),
                     Fixture.names(hr.list("")));
        assertEquals(List.of("TABLE", "VIEW", "PACKAGE", "SYNONYM", "PUBLIC_SYNONYM", "DATABASE LINK",
                             "PUBLIC_DATABASE LINK", "TABLESPACE"), Fixture.names(hr.listBindings("")));
        // PUBLIC_SYNONYM under HR lists PUBLIC's DUAL, not HR's own synonym E.
        assertEquals(List.of("DUAL"), Fixture.names(hr.listBindings("PUBLIC_SYNONYM")));
        Attributes attrs = hr.getAttributes("", new String[] { "Title", "Type" });
        assertEquals(2, attrs.size());
        assertEquals("DBSCHEMA", attrs.get("Type").get());
        assertEquals("HR", hr.getLongLabel());
        assertEquals("HR", hr.getToolTipText());
    }

    @Test
    void categoryListsItsObjectsFilteredAndSorted() throws Exception {
        CatalogContext tables = (CatalogContext) Fixture.openOracle().lookup("HR/TABLE");
        assertEquals(List.of("EMP", "DEPT"), Fixture.names(tables.list("")));

        // Each setRequestControls call replaces the earlier controls, so the E* filter no longer
        // applies at the next listing and both tables come back.
        tables.setRequestControls(new Control[] { new FilterControl("(Title=E*)") });
        assertEquals(List.of("EMP"), Fixture.names(tables.list("")));
        // True sorts ascending, giving DEPT before EMP; false at the next step sorts descending.
        tables.setRequestControls(new Control[] { new SortControl("Title", null, true) });
        assertEquals(List.of("DEPT", "EMP"), Fixture.names(tables.listBindings("")));
        tables.setRequestControls(new Control[] { new SortControl("Title", null, false) });
        assertEquals(List.of("EMP", "DEPT"), Fixture.names(tables.list("")));
        // Both entries are tables, so Type ties and the order comes from the second key, Title,
        // ascending.
        tables.setRequestControls(new Control[] { new SortControl("Type", "Title", true) });
        assertEquals(List.of("DEPT", "EMP"), Fixture.names(tables.listBindings("")));
    }

    @Test
    void connectionReopensButItsChildrenDoNot() throws Exception {
        DirContext connection = (DirContext) Fixture.openOracle().lookup("");
        // The children are captured before closing; after close the connection lists all nine root
        // entries again, so it reopens on demand.
        List<Object> children = objects(connection.listBindings(""));
        connection.close();
        assertEquals(9, Fixture.names(connection.listBindings("")).size());

        DirContext schema = (DirContext) Fixture.openOracle().lookup("HR");
        // The first category, the Other Users context and a schema are each listed once so they
        // are open, then closed; a later listing fails instead of reopening.
        for (Object child : List.of(children.get(0), children.get(children.size() - 1), schema)) {
            DirContext ctx = (DirContext) child;
            ctx.list("");
            ctx.close();
            assertEquals("Cannot reopen closed context",
                         assertThrows(NamingException.class, () -> ctx.list("")).getMessage());
        }
    }

    @Test
    void aCopyHasItsOwnCachedChildren() throws Exception {
        DirContext connection = (DirContext) Fixture.openOracle().lookup("");
        Object table = connection.listBindings("").next().getObject();
        // Looking up the empty name gives a context whose children are new objects; closing one of
        // them leaves the original's TABLE category usable.
        DirContext copy = (DirContext) connection.lookup("");

        Object copiedTable = copy.listBindings("").next().getObject();
        assertNotSame(table, copiedTable);
        ((DirContext) copiedTable).close();
        assertEquals(List.of("EMP", "DEPT"), Fixture.names(((DirContext) table).list("")));
    }
}
