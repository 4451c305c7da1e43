/*
 * Supplies the adapter's user-facing strings as a ListResourceBundle built from a static array of
 * key/value pairs, plus static helpers that look keys up. getBundle loads the bundle family by its
 * base name once and caches it, and get, res and format all go through that cached bundle. format
 * additionally runs the text through MessageFormat. The String constants at the end hold key
 * names, so callers can name the general entries without retyping the literal keys.
 */
package oracle.jdeveloper.rcdbadapter.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Resource bundle implementation
 */
public class DBAdapterBundle extends ListResourceBundle {

    /**
     * Cached bundle filled on the first getBundle call; it stays null until then and is shared by
     * every static helper below.
     */
    private static ResourceBundle instance;

    /**
     * Returns the ResourceBundle for this class.
     */
    public static final ResourceBundle getBundle() {
        // The lookup runs only once, so the locale in effect at the first call decides which
        // bundle is kept, and later changes to the default locale do not swap it. For a Japanese
        // default locale the loader picks DBAdapterBundle_ja and links this base class as its
        // parent. Keys absent there, such as the resource-type names, therefore come back in
        // English.
        if (instance == null) {
            instance =
                    ResourceBundle.getBundle("oracle.jdeveloper.rcdbadapter.res.DBAdapterBundle");
        }
        return instance;
    }

    /**
     * Returns the resource String for the specified key.
     */
    public static String get(String key) {
        // getString searches the chosen bundle and then its parents. A key found nowhere raises
        // MissingResourceException, and an entry whose value is not a String raises
        // ClassCastException.
        return getBundle().getString(key);
    }

    /**
     * @see #get
     */
    public static String res(String key) {
        // Same lookup as get under another name; it adds no behavior of its own.
        return get(key);
    }

    /**
     * Returns the formatted resource String for the specified key and parameters.
     */
    public static String format(String key, Object... arguments) {
        // The text is treated as a MessageFormat pattern, so {0} takes the first argument and a
        // doubled apostrophe prints one apostrophe. For example, format(UNSUPPORTED_OPERATION,
        // "rename") yields: The operation 'rename' is not supported by Database connections. A
        // text without placeholders comes back as is, except that any single apostrophes are
        // consumed as quoting.
        return MessageFormat.format(get(key), arguments);
    }
    
    /**
     * Hands ListResourceBundle the static array itself rather than a copy. DBAdapterBundle_en
     * inherits this method, so it serves the very same entries.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * Each row is a {key, value} pair. The resource-type rows follow one pattern: a type id such
     * as DBTABLE joined with _DISPLAY_NAME, _DESCRIPTION, _ICON_SMALL or _ICON_LARGE, so
     * get("DBTABLE_DISPLAY_NAME") returns Table. These rows have no matching constant below and no
     * Japanese counterpart, and every icon entry names the same file, blank.png.
     */
    static final Object[][] contents = {
    
        //Define keys and values that are used to construct descriptions 
        { 
    		"EXTENSION_NAME", "Resource Catalog Database Adapter"
        },
        { 
            "EXTENSION_DESCRIPTION", "Database Adapter for the Resource Catalog"
        },
        { 
            "EXTENSION_OWNER", "Oracle"
        },
        {
            "PROVIDER_NAME", "&Database"
        },
        {
            "PROVIDER_DESCRIPTION", "A JDBC connection to a database instance."
        },
        {
            "ERROR_NULL_DRIVER", "Driver type cannot be null" 
        },
        {
            "ERROR_NULL_URL", "URL cannot be null" 
        },
        {
            "ERROR_INVALID_URL", "Invalid connection information specified.\nVerify the URL format for the specified driver." 
        }, 
        {
            "ERROR_INVALID_CONNECTION_REFERENCE", "Invalid Database Connection" 
        },
        // Resource types: name, description and icons of each type id
        {
            "DBOBJECT_DISPLAY_NAME", "Database Object"
        },
        {
            "DBOBJECT_DESCRIPTION", "An object in a database."
        },
        {
            "DBOBJECT_ICON_SMALL", "blank.png"
        },
        {
            "DBOBJECT_ICON_LARGE", "blank.png"
        },
        {
            "DBSCHEMA_DISPLAY_NAME", "Schema"
        },
        {
            "DBSCHEMA_DESCRIPTION", "A database schema and the objects it owns."
        },
        {
            "DBSCHEMA_ICON_SMALL", "blank.png"
        },
        {
            "DBSCHEMA_ICON_LARGE", "blank.png"
        },
        {
            "DBTABLE_DISPLAY_NAME", "Table"
        },
        {
            "DBTABLE_DESCRIPTION", "A database table."
        },
        {
            "DBTABLE_ICON_SMALL", "blank.png"
        },
        {
            "DBTABLE_ICON_LARGE", "blank.png"
        },
        {
            "DBVIEW_DISPLAY_NAME", "View"
        },
        {
            "DBVIEW_DESCRIPTION", "A database view."
        },
        {
            "DBVIEW_ICON_SMALL", "blank.png"
        },
        {
            "DBVIEW_ICON_LARGE", "blank.png"
        },
        {
            "DBTRIGGER_DISPLAY_NAME", "Trigger"
        },
        {
            "DBTRIGGER_DESCRIPTION", "A database trigger."
        },
        {
            "DBTRIGGER_ICON_SMALL", "blank.png"
        },
        {
            "DBTRIGGER_ICON_LARGE", "blank.png"
        },
        {
            "DBPROCEDURE_DISPLAY_NAME", "Procedure"
        },
        {
            "DBPROCEDURE_DESCRIPTION", "A stored procedure."
        },
        {
            "DBPROCEDURE_ICON_SMALL", "blank.png"
        },
        {
            "DBPROCEDURE_ICON_LARGE", "blank.png"
        },
        {
            "DBPACKAGE_DISPLAY_NAME", "Package"
        },
        {
            "DBPACKAGE_DESCRIPTION", "A PL/SQL package."
        },
        {
            "DBPACKAGE_ICON_SMALL", "blank.png"
        },
        {
            "DBPACKAGE_ICON_LARGE", "blank.png"
        },
        {
            "DBSEQUENCE_DISPLAY_NAME", "Sequence"
        },
        {
            "DBSEQUENCE_DESCRIPTION", "A database sequence."
        },
        {
            "DBSEQUENCE_ICON_SMALL", "blank.png"
        },
        {
            "DBSEQUENCE_ICON_LARGE", "blank.png"
        },
        {
            "DBSYNONYM_DISPLAY_NAME", "Synonym"
        },
        {
            "DBSYNONYM_DESCRIPTION", "An alternative name for a database object."
        },
        {
            "DBSYNONYM_ICON_SMALL", "blank.png"
        },
        {
            "DBSYNONYM_ICON_LARGE", "blank.png"
        },
        {
            "DBJAVACLASS_DISPLAY_NAME", "Java Class"
        },
        {
            "DBJAVACLASS_DESCRIPTION", "A Java class stored in the database."
        },
        {
            "DBJAVACLASS_ICON_SMALL", "blank.png"
        },
        {
            "DBJAVACLASS_ICON_LARGE", "blank.png"
        },
        {
            "DBJAVARESOURCE_DISPLAY_NAME", "Java Resource"
        },
        {
            "DBJAVARESOURCE_DESCRIPTION", "A Java resource stored in the database."
        },
        {
            "DBJAVARESOURCE_ICON_SMALL", "blank.png"
        },
        {
            "DBJAVARESOURCE_ICON_LARGE", "blank.png"
        },
        {
            "DBJAVASOURCE_DISPLAY_NAME", "Java Source"
        },
        {
            "DBJAVASOURCE_DESCRIPTION", "A Java source stored in the database."
        },
        {
            "DBJAVASOURCE_ICON_SMALL", "blank.png"
        },
        {
            "DBJAVASOURCE_ICON_LARGE", "blank.png"
        },
        {
            "DBINDEX_DISPLAY_NAME", "Index"
        },
        {
            "DBINDEX_DESCRIPTION", "A database index."
        },
        {
            "DBINDEX_ICON_SMALL", "blank.png"
        },
        {
            "DBINDEX_ICON_LARGE", "blank.png"
        },
        {
            "DBFUNCTION_DISPLAY_NAME", "Function"
        },
        {
            "DBFUNCTION_DESCRIPTION", "A stored function."
        },
        {
            "DBFUNCTION_ICON_SMALL", "blank.png"
        },
        {
            "DBFUNCTION_ICON_LARGE", "blank.png"
        },
        {
            "DBTYPE_DISPLAY_NAME", "Type"
        },
        {
            "DBTYPE_DESCRIPTION", "A user-defined database type."
        },
        {
            "DBTYPE_ICON_SMALL", "blank.png"
        },
        {
            "DBTYPE_ICON_LARGE", "blank.png"
        },
        {
            "DBDATABASELINK_DISPLAY_NAME", "Database Link"
        },
        {
            "DBDATABASELINK_DESCRIPTION", "A link to another database."
        },
        {
            "DBDATABASELINK_ICON_SMALL", "blank.png"
        },
        {
            "DBDATABASELINK_ICON_LARGE", "blank.png"
        },
        {
            "DBMATERIALIZEDVIEW_DISPLAY_NAME", "Materialized View"
        },
        {
            "DBMATERIALIZEDVIEW_DESCRIPTION", "A view whose results are stored in the database."
        },
        {
            "DBMATERIALIZEDVIEW_ICON_SMALL", "blank.png"
        },
        {
            "DBMATERIALIZEDVIEW_ICON_LARGE", "blank.png"
        },
        {
            "DBMATERIALIZEDVIEWLOG_DISPLAY_NAME", "Materialized View Log"
        },
        {
            "DBMATERIALIZEDVIEWLOG_DESCRIPTION", "A log of changes used to refresh materialized views."
        },
        {
            "DBMATERIALIZEDVIEWLOG_ICON_SMALL", "blank.png"
        },
        {
            "DBMATERIALIZEDVIEWLOG_ICON_LARGE", "blank.png"
        },
        {
            "DBXMLSCHEMA_DISPLAY_NAME", "XML Schema"
        },
        {
            "DBXMLSCHEMA_DESCRIPTION", "An XML schema registered in the database."
        },
        {
            "DBXMLSCHEMA_ICON_SMALL", "blank.png"
        },
        {
            "DBXMLSCHEMA_ICON_LARGE", "blank.png"
        },
        {
            "DBTABLESPACE_DISPLAY_NAME", "Tablespace"
        },
        {
            "DBTABLESPACE_DESCRIPTION", "A storage area of the database."
        },
        {
            "DBTABLESPACE_ICON_SMALL", "blank.png"
        },
        {
            "DBTABLESPACE_ICON_LARGE", "blank.png"
        },
        {
            "DBDIRECTORY_DISPLAY_NAME", "Directory"
        },
        {
            "DBDIRECTORY_DESCRIPTION", "A database name for a directory on the server."
        },
        {
            "DBDIRECTORY_ICON_SMALL", "blank.png"
        },
        {
            "DBDIRECTORY_ICON_LARGE", "blank.png"
        },
        {   
            "UNSUPPORTED_OPERATION", "The operation ''{0}'' is not supported by Database connections."
        },
        {
            "OTHER_USERS", "Other Users" 
        }
    };

    // Define names to be used for programmatic access to the resources.

    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    /**
     * Each constant's value equals its own name and must match a key in contents exactly. A
     * mismatch is not caught when compiling; get throws MissingResourceException at run time
     * instead.
     */
    public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";  
    public static final String PROVIDER_NAME = "PROVIDER_NAME";
    public static final String PROVIDER_DESCRIPTION = "PROVIDER_DESCRIPTION";
    public static final String ERROR_NULL_DRIVER = "ERROR_NULL_DRIVER";
    public static final String ERROR_NULL_URL = "ERROR_NULL_URL";
    public static final String ERROR_INVALID_URL = "ERROR_INVALID_URL";    
    public static final String ERROR_INVALID_CONNECTION_REFERENCE = "ERROR_INVALID_CONNECTION_REFERENCE";

    /**
     * The only entry whose text holds a {0} placeholder, so format, not get, fills in the
     * operation name. get would return the raw pattern with {0} and the doubled quotes still in
     * it.
     */
    public static final String UNSUPPORTED_OPERATION = "UNSUPPORTED_OPERATION"; 
    public static final String OTHER_USERS = "OTHER_USERS";
}
