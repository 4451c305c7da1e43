/*
 * Checks SortedEnumeration on resources that DBResourceFactory builds from tables and schemas of a
 * Fixture database. Adds keep title order, and an add during iteration fails until resetIterator.
 * Reorder re-sorts by a descriptor or by a ResourceComparator, and close ends the enumeration.
 */
package oracle.jdeveloper.rcdbadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import javax.naming.NamingException;

import oracle.adf.rc.attribute.AttributeConstants;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Database;
import oracle.javatools.db.Table;

import org.junit.jupiter.api.Test;

class SortedEnumerationTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own database.
     */
    private final Database db = Fixture.database("Oracle Database");

    private DBObjectResource resource(DBObject object) throws NamingException {
        // Each resource sits at the catalog root and at the empty path of Fixture.CONNECTION.
        return DBResourceFactory.createResource(db, object, new CatalogReference(),
                                                new RepositoryReference(Fixture.CONNECTION, ""));
    }

    private static List<String> titles(SortedEnumeration sorted) throws NamingException {
        // Resets first so the list starts at the first element even after an earlier next().
        sorted.resetIterator();
        List<String> titles = new ArrayList<>();
        while (sorted.hasMore()) {
            titles.add(((DBObjectResource) sorted.next()).getName());
        }
        return titles;
    }

    @Test
    void keepsResourcesInOrderAndReorders() throws Exception {
        SortedEnumeration sorted = new SortedEnumeration();
        sorted.add(resource(new Table("EMP", db.getSchema("HR"))));
        sorted.add(resource(new Table("DEPT", db.getSchema("HR"))));
        sorted.add(resource(db.getSchema("SCOTT")));

        // DEPT comes out first though EMP was added first, because adds go into title order.
        assertEquals("DEPT", ((DBObjectResource) sorted.next()).getName());
        // The earlier next() started iteration, so any further add throws until resetIterator is
        // called.
        assertThrows(ConcurrentModificationException.class, () -> sorted.add(resource(db.getSchema("HR"))));
        sorted.resetIterator();
        sorted.add(resource(db.getSchema("HR")));
        assertEquals(List.of("DEPT", "EMP", "HR", "SCOTT"), titles(sorted));

        // Passing false sorts by title in descending order.
        sorted.reorder(AttributeConstants.TITLE_DESCRIPTOR, false);
        assertEquals(List.of("SCOTT", "HR", "EMP", "DEPT"), titles(sorted));
        // Schemas have no URL: they come first ascending and last descending.
        sorted.reorder(new ResourceComparator(AttributeConstants.URL_DESCRIPTOR, AttributeConstants.TITLE_DESCRIPTOR,
                                              true));
        // HR precedes SCOTT through the secondary title descriptor, since neither has a URL; DEPT
        // then precedes EMP.
        assertEquals(List.of("HR", "SCOTT", "DEPT", "EMP"), titles(sorted));
        sorted.reorder(new ResourceComparator(AttributeConstants.URL_DESCRIPTOR, AttributeConstants.TITLE_DESCRIPTOR,
                                              false));
        // Passing false reverses the whole order, including the title order of the schemas.
        assertEquals(List.of("EMP", "DEPT", "SCOTT", "HR"), titles(sorted));

        sorted.close();
        // After close, hasMore throws NamingException instead of returning false.
        assertThrows(NamingException.class, sorted::hasMore);
    }
}
