package oracle.jdeveloper.rcdbadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Locale;

import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.resource.ResourceType;

import org.junit.jupiter.api.Test;

class ResourceTypeTest {

    @Test
    void typeGivesNameDescriptionAndIconsFromTheBundle() throws Exception {
        Resource emp = (Resource) Fixture.openOracle().lookup("HR/TABLE/EMP");
        ResourceType type = emp.getType();

        assertEquals("Table", type.getDisplayName(Locale.ENGLISH));
        assertEquals("A database table.", type.getDescription(Locale.JAPANESE));
        assertNotNull(emp.getIcon());
        assertNotNull(type.getLargeIcon(emp, Locale.ENGLISH));
    }
}
