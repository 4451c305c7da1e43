package oracle.jdeveloper.rcdbadapter.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Resource bundle implementation
 */
public class DBAdapterBundle extends ListResourceBundle {

    /**
     * Filled on the first call and then reused, so the default locale at that first call decides
     * the language of every later lookup.
     */
    private static ResourceBundle instance;

    /**
     * Returns the ResourceBundle for this class.
     */
    public static final ResourceBundle getBundle() {
        if (instance == null) {
            // Loads DBAdapterBundle_ja, DBAdapterBundle_en or this base class, whichever best
            // matches the default locale.
            instance =
                    ResourceBundle.getBundle("oracle.jdeveloper.rcdbadapter.res.DBAdapterBundle");
        }
        return instance;
    }

    /**
     * Returns the resource String for the specified key.
     */
    public static String get(String key) {
        // Throws MissingResourceException for an unknown key, and ClassCastException if the value
        // is not a String.
        return getBundle().getString(key);
    }

    /**
     * @see #get
     */
    public static String res(String key) {
        return get(key);
    }

    /**
     * Returns the formatted resource String for the specified key and parameters.
     */
    public static String format(String key, Object... arguments) {
        // Single quotes in a pattern must be doubled. For example, format(UNSUPPORTED_OPERATION,
        // "rename") gives "The operation 'rename' is not supported by Database connections."
        return MessageFormat.format(get(key), arguments);
    }
    
    @Override
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * Each row pairs a key with its English text. A key missing from DBAdapterBundle_ja falls back
     * to this text for Japanese lookups.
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
        {   
            "UNSUPPORTED_OPERATION", "The operation ''{0}'' is not supported by Database connections."
        },
        {
            "OTHER_USERS", "Other Users" 
        }
    };

    // Define names to be used for programmatic access to the resources.

    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";  
    public static final String PROVIDER_NAME = "PROVIDER_NAME";
    public static final String PROVIDER_DESCRIPTION = "PROVIDER_DESCRIPTION";
    public static final String ERROR_NULL_DRIVER = "ERROR_NULL_DRIVER";
    public static final String ERROR_NULL_URL = "ERROR_NULL_URL";
    public static final String ERROR_INVALID_URL = "ERROR_INVALID_URL";    
    public static final String ERROR_INVALID_CONNECTION_REFERENCE = "ERROR_INVALID_CONNECTION_REFERENCE";

    public static final String UNSUPPORTED_OPERATION = "UNSUPPORTED_OPERATION"; 
    public static final String OTHER_USERS = "OTHER_USERS";
}
