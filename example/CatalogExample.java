/*
 * Registers a database model of three schemas and a few objects under one connection name, binds a
 * provider built from user and url attributes under that same name, and opens a JNDI directory
 * context through DatabaseInitialContextFactory. It then prints the catalog two levels deep with
 * short labels, the attributes of the first table it found and the names of the search matches.
 */
import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.resource.Resource;
import oracle.javatools.db.DBObjectProviderFactory;
import oracle.javatools.db.Database;
import oracle.javatools.db.Package;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Sequence;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.Table;
import oracle.javatools.db.Tablespace;
import oracle.javatools.db.View;
import oracle.jdeveloper.rcdbadapter.DatabaseConnectionFactory;
import oracle.jdeveloper.rcdbadapter.DatabaseInitialContextFactory;

/**
 * Does the host's part: fills a stand-in database, makes the connection, opens the catalog as
 * the host does, and prints what the catalog shows. The first argument is a search filter.
 */
public class CatalogExample {
    /**
     * Used as the model's registry key, the manager's binding name, the repository id and the
     * catalog namespace, and printed as the root heading.
     */
    private static final String CONNECTION = "hr-connection";

    public static void main(String[] args) throws Exception {
        Database db = new Database(CONNECTION, "Oracle Database");
        Schema hr = new Schema("HR");
        Schema scott = new Schema("SCOTT");
        Schema pub = new Schema("PUBLIC");
        db.add(hr);
        db.add(scott);
        db.add(pub);
        db.add(new Table("EMPLOYEES", hr));
        db.add(new Table("DEPARTMENTS", hr));
        db.add(new View("EMP_DETAILS_VIEW", hr));
        db.add(new Sequence("EMPLOYEES_SEQ", hr));
        db.add(new Package("PAYROLL", hr));
        db.add(new Synonym("EMP", hr));
        db.add(new Synonym("DUAL", pub));
        db.add(new Table("BONUS", scott));
        db.add(new Tablespace("USERS"));
        // The catalog root lists the default schema's categories; BrowseTest shows the other
        // schemas only under an Other Users entry.
        db.setDefaultSchema(hr);
        // InitialContextTest shows that a connection name with no registered model still opens but
        // fails on its first listing, so this has to run before listBindings.
        DBObjectProviderFactory.registerProvider(CONNECTION, db);

        // The factory copies these attributes into provider properties; ConnectionTest shows a
        // non-string value would not be carried over.
        BasicAttributes attrs = new BasicAttributes("user", "HR");
        attrs.put("url", "jdbc:oracle:thin:@//localhost:1521/XEPDB1");
        ConnectionManager connections = new ConnectionManager();
        connections.bind(CONNECTION, new DatabaseConnectionFactory().newInstance(attrs, null));

        Hashtable<String, Object> env = new Hashtable<>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, DatabaseInitialContextFactory.class.getName());
        env.put("oracle.adf.rc.connectionManager", connections);
        // The empty repository path opens the connection itself; a path such as HR would open that
        // schema's context instead.
        env.put("oracle.adf.rc.repositoryReference", new RepositoryReference(CONNECTION, ""));
        env.put("oracle.adf.rc.catalogReference", new CatalogReference());
        env.put("oracle.adf.rc.catalogNamespace", CONNECTION);
        DirContext catalog = new InitialDirContext(env);

        System.out.println(CONNECTION);
        String firstTable = null;
        NamingEnumeration<Binding> top = catalog.listBindings("");
        while (top.hasMore()) {
            Binding category = top.next();
            System.out.println("  " + category.getName() + " (" + label(category.getObject()) + ")");
            // The cast relies on root bindings being contexts, which BrowseTest shows they are:
            // categories plus an OtherUsersContext.
            NamingEnumeration<Binding> children = ((DirContext) category.getObject()).listBindings("");
            while (children.hasMore()) {
                Binding child = children.next();
                System.out.println("    " + child.getName() + " (" + label(child.getObject()) + ")");
                // The null check keeps the first child of the TABLE category, so later tables do
                // not overwrite it.
                if (firstTable == null && category.getName().equals("TABLE")) {
                    firstTable = child.getName();
                }
            }
        }

        // HR is the default schema, so its root-level TABLE category can also be reached under
        // HR/TABLE, as BrowseTest checks for EMP.
        String path = "HR/TABLE/" + firstTable;
        System.out.println();
        System.out.println("Attributes of " + path);
        // A leaf lookup yields a Resource whose attributes include Title, Identifier,
        // SourceIdentifier, Type and URL, as ResourceTest shows.
        print(((Resource) catalog.lookup(path)).getAttributes());

        // Title is the only searchable attribute, so the default filter matches titles that begin
        // with E.
        String filter = args.length > 0 ? args[0] : "(Title=E*)";
        SearchControls controls = new SearchControls();
        controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
        System.out.println();
        System.out.println("Search " + filter);
        // Null filter arguments mean the filter is used as written; the subtree scope lets matches
        // come from below the root categories.
        NamingEnumeration<SearchResult> results = catalog.search("", filter, null, controls);
        while (results.hasMore()) {
            SearchResult result = results.next();
            // Identifier holds each match's catalog path, such as HR/TABLE/EMPLOYEES.
            System.out.println("  " + result.getName() + " (" + result.getAttributes().get("Identifier").get() + ")");
        }
    }

    /**
     * Category, schema and Other Users nodes are CatalogContexts and leaves are Resources; any
     * other object fails the cast with ClassCastException.
     */
    private static String label(Object node) {
        return node instanceof CatalogContext ? ((CatalogContext) node).getShortLabel()
                                              : ((Resource) node).getShortLabel();
    }

    private static void print(Attributes attrs) throws Exception {
        NamingEnumeration<? extends Attribute> all = attrs.getAll();
        while (all.hasMore()) {
            Attribute attr = all.next();
            // Attribute.get returns one value, so only the first value of each attribute is
            // printed.
            System.out.println("  " + attr.getID() + ": " + attr.get());
        }
    }
}
