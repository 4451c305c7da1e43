package oracle.jdeveloper.rcdbadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.naming.Binding;
import javax.naming.directory.DirContext;

import org.junit.jupiter.api.Test;

class BrowseTest {

    @Test
    void oracleConnectionShowsDefaultSchemaCategoriesAndOtherUsers() throws Exception {
        DirContext catalog = Fixture.openOracle();

        assertEquals(List.of("TABLE", "VIEW", "PACKAGE", "SYNONYM", "PUBLIC_SYNONYM", "DATABASE LINK",
                             "PUBLIC_DATABASE LINK", "TABLESPACE", "Other Users"),
                     Fixture.names(catalog.listBindings("")));
        Binding table = catalog.listBindings("").next();
        assertEquals(List.of("EMP", "DEPT"), Fixture.names(((DirContext) table.getObject()).listBindings("")));
    }
}
