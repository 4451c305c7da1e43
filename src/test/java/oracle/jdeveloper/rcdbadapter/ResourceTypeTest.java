/*
 * Checks resource types through resources looked up in the catalog that Fixture opens. It covers
 * the text and icons a type gives, which resources a type claims, and how types sort and compare
 * with a plain type id string.
 */
package oracle.jdeveloper.rcdbadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.naming.directory.DirContext;

import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.resource.ResourceType;

import org.junit.jupiter.api.Test;

class ResourceTypeTest {

    @Test
    void typeGivesNameDescriptionAndIconsFromTheBundle() throws Exception {
        Resource emp = (Resource) Fixture.openOracle().lookup("HR/TABLE/EMP");
        ResourceType type = emp.getType();

        assertEquals("Table", type.getDisplayName(Locale.ENGLISH));
        // The expected English text is asked for with Locale.JAPANESE, so the description must
        // come out the same for that locale.
        assertEquals("A database table.", type.getDescription(Locale.JAPANESE));
        assertNotNull(emp.getIcon());
        assertNotNull(type.getLargeIcon(emp, Locale.ENGLISH));
    }

    @Test
    void typeClaimsItsOwnResourcesOnly() throws Exception {
        DirContext catalog = Fixture.openOracle();
        Resource emp = (Resource) catalog.lookup("HR/TABLE/EMP");
        Resource hr = (Resource) catalog.lookup("HR");

        assertTrue(TableResourceType.TYPE.isInstanceOf(emp));
        assertFalse(ViewResourceType.TYPE.isInstanceOf(emp));
        assertTrue(SchemaResourceType.TYPE.isInstanceOf(hr));
        // The table, view and package types are DatabaseResourceType values, as the list below
        // shows, yet DatabaseResourceType.TYPE itself does not claim the schema.
        assertFalse(DatabaseResourceType.TYPE.isInstanceOf(hr));
    }

    @Test
    void typesOrderById() {
        List<DatabaseResourceType> types = new ArrayList<>(List.of(ViewResourceType.TYPE, TableResourceType.TYPE,
                                                                   PackageResourceType.TYPE));
        // Sorting uses the types' natural order. The unsorted list starts with the view type, so a
        // sort that changed nothing would fail the check below.
        Collections.sort(types);

        assertEquals(List.of(PackageResourceType.TYPE, TableResourceType.TYPE, ViewResourceType.TYPE), types);
        // compareTo also takes a plain id string and gives 0 when it equals the type's id, here
        // DBTABLE.
        assertEquals(0, TableResourceType.TYPE.compareTo("DBTABLE"));
    }
}
