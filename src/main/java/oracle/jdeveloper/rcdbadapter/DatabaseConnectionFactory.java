package oracle.jdeveloper.rcdbadapter;

import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.Referenceable;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import oracle.adf.rc.exception.CatalogException;

/**
 * Converts between naming Attributes and DatabaseProvider connections.
 */
public class DatabaseConnectionFactory {
    public DatabaseConnectionFactory() {
    }

    // creates a connection from a set of attributes
    public Referenceable newInstance(Attributes attrs,
                                     Context connectionCtx) throws Exception {
        oracle.jdeveloper.db.adapter.DatabaseProvider provider = new oracle.jdeveloper.db.adapter.DatabaseProvider();
        
        // Each attribute with a String value becomes a provider property under its ID. Null
        // attributes and non-String values are skipped. An empty set yields a provider with no
        // properties set.
        NamingEnumeration ne = attrs.getAll();
        
        // iterate over all attributes
        while (ne.hasMore()) {
            Attribute attr = (Attribute)ne.next();
            if (attr != null) {
                String name = attr.getID();                
                // there's no good reason to have any attribute in a repository
                // connection as an object, although it is possible
                Object value = attr.get();                
                if (value instanceof String) {
                    provider.setProperty(name,
                                         (String)value);
                }
            }            
        }        
        return provider;
    }
    
    /**
     * True for DatabaseProvider and its subclasses. Null gives false.
     */
    public boolean isInstanceOf(Referenceable connection) {
        return connection instanceof oracle.jdeveloper.db.adapter.DatabaseProvider;   
    }
    
    // returns the attributes of a connection
    public Attributes getAttributes(Referenceable connection) throws CatalogException {
        // Null or any other type throws here with a localized message, so the cast below cannot
        // fail.
        if (!isInstanceOf(connection)) {
            throw new CatalogException(bundle.getString("ERROR_INVALID_CONNECTION_REFERENCE"));
        }
        
        // we know it's a DatabaseProvider, and we've performed a null check
        // so it's safe to cast                                                           
        oracle.jdeveloper.db.adapter.DatabaseProvider provider = (oracle.jdeveloper.db.adapter.DatabaseProvider)connection;        
        return provider.getAttributes();
    }
    
    
    /**
     * Loaded once at class initialization. A missing bundle makes the class fail to initialize.
     */
    private static final ResourceBundle bundle = ResourceBundle.getBundle("oracle.jdeveloper.rcdbadapter.res.DBAdapterBundle");    
}
