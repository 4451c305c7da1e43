/*
 * Examines leaf resources and the factory that makes them: the attributes, labels, paths and
 * references a DBObjectResource reports for a table, a package and a tablespace, and the drag data
 * it offers. It checks which resource class DBResourceFactory picks for each object type and how
 * registering a type changes that choice. It also checks which attributes the catalog's schema
 * marks searchable, and that write operations on a directory context are refused with a formatted
 * message.
 */
package oracle.jdeveloper.rcdbadapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

import oracle.adf.rc.attribute.AttributeDescriptor;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Database;
import oracle.javatools.db.Function;
import oracle.javatools.db.Index;
import oracle.javatools.db.JavaClass;
import oracle.javatools.db.JavaResource;
import oracle.javatools.db.JavaSource;
import oracle.javatools.db.Procedure;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Sequence;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.SystemObject;
import oracle.javatools.db.Table;
import oracle.javatools.db.Tablespace;
import oracle.javatools.db.Trigger;
import oracle.javatools.db.View;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.ora.DatabaseLink;
import oracle.javatools.db.ora.Directory;
import oracle.javatools.db.ora.MaterializedView;
import oracle.javatools.db.ora.MaterializedViewLog;
import oracle.javatools.db.ora.XMLSchema;

import org.junit.jupiter.api.Test;

class ResourceTest {

    @Test
    void schemaObjectDescribesItself() throws Exception {
        DBObjectResource emp = (DBObjectResource) Fixture.openOracle().lookup("HR/TABLE/EMP");

        Attributes attrs = emp.getAttributes();
        assertEquals("EMP", attrs.get("Title").get());
        // For path HR/TABLE/EMP the Identifier and tooltip are that path, SourceIdentifier adds
        // adfrc: and the connection name in front, and URL takes the form
        // jdev.cm:schema@connection:category:name, here jdev.cm:HR@hrconn:TABLE:EMP.
        assertEquals("HR/TABLE/EMP", attrs.get("Identifier").get());
        assertEquals("adfrc:hrconn:HR/TABLE/EMP", attrs.get("SourceIdentifier").get());
        assertEquals("DBTABLE", attrs.get("Type").get());
        assertEquals("jdev.cm:HR@hrconn:TABLE:EMP", attrs.get("URL").get());
        // For a table, the provider path and the repository reference's path match the catalog
        // path, while the repository id is the connection name.
        assertEquals("HR/TABLE/EMP", emp.getProviderPath());
        RepositoryReference repository = emp.getRepositoryReference();
        assertEquals("hrconn", repository.getRepositoryId());
        assertEquals("HR/TABLE/EMP", repository.getRepositoryPath());
        assertEquals("EMP", emp.getShortLabel());
        assertEquals("HR/TABLE/EMP", emp.getToolTipText());
        assertNotNull(emp.getIcon());
    }

    @Test
    void packageAndSystemObjectPaths() throws Exception {
        DirContext catalog = Fixture.openOracle();
        DBObjectResource pay = (DBObjectResource) catalog.lookup("HR/PACKAGE/PAY");
        // Packages differ: the provider path and the URL's category gain a Spec part, while the
        // lookup path stays HR/PACKAGE/PAY.
        assertEquals("HR/PACKAGE/Spec/PAY", pay.getProviderPath());
        assertEquals("jdev.cm:HR@hrconn:PACKAGE/Spec:PAY", pay.getAttributes().get("URL").get());

        // The tablespace is reached through HR/TABLESPACE although it belongs to no schema; its
        // provider path starts at TABLESPACE, and both the URL and the catalog reference print
        // <null> where a schema would go.
        Object users = ((DirContext) catalog.lookup("HR/TABLESPACE")).listBindings("").next().getObject();
        DBObjectResource tablespace = (DBObjectResource) users;
        assertEquals("TABLESPACE/USERS", tablespace.getProviderPath());
        assertEquals("jdev.cm:<null>@hrconn:TABLESPACE:USERS", tablespace.getAttributes().get("URL").get());
        assertEquals("<null>/TABLESPACE/USERS", tablespace.getCatalogReference().toString());

        // The tooltip follows the catalog reference, so replacing the reference changes what is
        // shown.
        tablespace.setCatalogReference(new CatalogReference(null, "moved"));
        assertEquals("moved", tablespace.getToolTipText());
    }

    @Test
    void schemaAndCategoryReferences() throws Exception {
        SchemaContext hr = (SchemaContext) Fixture.openOracle().lookup("HR");
        // Schema HR has HR as its catalog reference, repository path and provider path; its TABLE
        // category appends /TABLE to the reference, the repository path and the Identifier.
        assertEquals("HR", hr.getCatalogReference().toString());
        assertEquals("HR", hr.getRepositoryReference().getRepositoryPath());
        assertEquals("HR", hr.getProviderPath());

        CategoryContext tables = (CategoryContext) hr.lookup("TABLE");
        assertEquals("HR/TABLE", tables.getCatalogReference().toString());
        assertEquals("HR/TABLE", tables.getRepositoryReference().getRepositoryPath());
        assertEquals("HR/TABLE", tables.getAttributes("").get("Identifier").get());
        assertEquals("TABLE", tables.getShortLabel());
    }

    @Test
    void dragGivesTheDatabaseObject() throws Exception {
        DBObjectResource emp = (DBObjectResource) Fixture.openOracle().lookup("HR/TABLE/EMP");
        Transferable transferable = emp.getTransferable();

        DataFlavor[] flavors = transferable.getTransferDataFlavors();
        // There is exactly one flavor, whose representation class is the model object's class, and
        // the transfer data is that same object.
        assertEquals(1, flavors.length);
        assertEquals(Table.class, flavors[0].getRepresentationClass());
        assertSame(emp.getDBObject(), transferable.getTransferData(flavors[0]));
    }

    @Test
    void factoryCreatesTheRegisteredResourceOrAFallback() throws Exception {
        Database db = Fixture.database("Oracle Database");
        Schema hr = db.getSchema("HR");
        CatalogReference catalogRef = new CatalogReference();
        RepositoryReference reposRef = new RepositoryReference(Fixture.CONNECTION, "");
        // Each object type here maps to its own resource class; a SchemaObject or SystemObject
        // whose type has no class of its own falls back to SchemaObjectResource or
        // SystemObjectResource, here for CLUSTER and ROLE.
        Map<DBObject, Class<?>> expected = Map.ofEntries(
            Map.entry(hr, SchemaResource.class), Map.entry(new Table("T", hr), TableResource.class),
            Map.entry(new View("V", hr), ViewResource.class), Map.entry(new Trigger("T", hr), TriggerResource.class),
            Map.entry(new Procedure("P", hr), ProcedureResource.class),
            Map.entry(new oracle.javatools.db.Package("P", hr), PackageResource.class),
            Map.entry(new Sequence("S", hr), SequenceResource.class), Map.entry(new Synonym("S", hr), SynonymResource.class),
            Map.entry(new JavaClass("J", hr), JavaClassResource.class),
            Map.entry(new JavaResource("J", hr), JavaResourceResource.class),
            Map.entry(new JavaSource("J", hr), JavaSourceResource.class), Map.entry(new Index("I", hr), IndexResource.class),
            Map.entry(new Function("F", hr), FunctionResource.class), Map.entry(new ComplexType("T", hr), TypeResource.class),
            Map.entry(new DatabaseLink("D", hr), DatabaseLinkResource.class),
            Map.entry(new MaterializedView("M", hr), MaterializedViewResource.class),
            Map.entry(new MaterializedViewLog("M", hr), MaterializedViewLogResource.class),
            Map.entry(new XMLSchema("X", hr), XMLSchemaResource.class),
            Map.entry(new Directory("D", hr), DirectoryResource.class),
            Map.entry(new Tablespace("T"), TablespaceResource.class),
            Map.entry(new SchemaObject("C", "CLUSTER", hr), SchemaObjectResource.class),
            Map.entry(new SystemObject("R", "ROLE"), SystemObjectResource.class));
        for (Map.Entry<DBObject, Class<?>> entry : expected.entrySet()) {
            DBObjectResource res = DBResourceFactory.createResource(db, entry.getKey(), catalogRef, reposRef);
            // The object's type is the failure message, so a mismatch names the type that went
            // wrong.
            assertEquals(entry.getValue(), res.getClass(), entry.getKey().getType());
            // The resource wraps the very object passed in.
            assertSame(entry.getKey(), res.getDBObject());
        }

        // Registering EDITION sends a SchemaObject of that type to TableResource instead of the
        // SchemaObjectResource fallback.
        DBResourceFactory.registerResourceClass("EDITION", TableResource.class);
        assertEquals(TableResource.class, DBResourceFactory.createResource(
            db, new SchemaObject("E", "EDITION", hr), catalogRef, reposRef).getClass());
        // An object that is neither a SchemaObject nor a SystemObject and has no registered type
        // gets no fallback, and the factory throws CatalogException.
        DBObject neither = new DBObject() {
            public String getName() { return "X"; }
            public String getType() { return "NEITHER"; }
        };
        assertThrows(CatalogException.class, () -> DBResourceFactory.createResource(db, neither, catalogRef, reposRef));
    }

    @Test
    void schemaMarksOnlyTitleSearchable() throws Exception {
        // The catalog's schema holds one descriptor per attribute, under attributes/ followed by
        // the attribute id.
        DirContext schema = Fixture.openOracle().getSchema("");

        // Only Title is searchable, which is why the filters in the other tests and in
        // CatalogExample all name Title.
        assertTrue(((AttributeDescriptor) schema.lookup("attributes/Title")).isSearchable());
        for (String id : List.of("Type", "Identifier", "SourceIdentifier", "URL")) {
            assertFalse(((AttributeDescriptor) schema.lookup("attributes/" + id)).isSearchable(), id);
        }
    }

    @Test
    void everyChangeIsRefused() throws Exception {
        DirContext catalog = Fixture.openOracle();
        DirContext tables = (DirContext) catalog.lookup("HR/TABLE");
        // Eight write operations, with the two forms of modifyAttributes sharing one expected
        // name.
        List<Map.Entry<String, DirOperation>> operations = List.of(
            Map.entry("bind", ctx -> ctx.bind("X", "x")), Map.entry("rebind", ctx -> ctx.rebind("X", "x")),
            Map.entry("unbind", ctx -> ctx.unbind("EMP")), Map.entry("rename", ctx -> ctx.rename("EMP", "X")),
            Map.entry("createSubcontext", ctx -> ctx.createSubcontext("X")),
            Map.entry("destroySubcontext", ctx -> ctx.destroySubcontext("EMP")),
            Map.entry("modifyAttributes", ctx -> ctx.modifyAttributes("EMP", new ModificationItem[0])),
            Map.entry("modifyAttributes", ctx -> ctx.modifyAttributes("EMP", DirContext.REPLACE_ATTRIBUTE,
                                                                     new BasicAttributes("Name", "X"))));
        for (Map.Entry<String, DirOperation> op : operations) {
            // Each operation is tried on the root and on a category, and each fails with
            // OperationNotSupportedException and the bundle's unsupported-operation text with the
            // operation's name filled in.
            for (DirContext ctx : List.of(catalog, tables)) {
                assertEquals("The operation '" + op.getKey() + "' is not supported by Database connections.",
                             assertThrows(OperationNotSupportedException.class,
                                          () -> op.getValue().apply(ctx)).getMessage());
            }
        }
    }

    /**
     * A functional type of its own because the operations throw NamingException, a checked
     * exception that the java.util.function interfaces cannot declare.
     */
    private interface DirOperation {
        void apply(DirContext ctx) throws NamingException;
    }
}
