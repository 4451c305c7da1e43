package oracle.jdeveloper.rcdbadapter;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import oracle.adf.rc.EnvironmentConstants;
import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.InvalidEnvironmentException;
import oracle.adf.rc.util.CatalogUtils;

/**
 * The <code>DatabaseInitialContextFactory</code> class is used for obtaining the
 * framework initial context. The purpose of your initial context is to provide
 * the root of your resource tree within your repository connection. 
 * @see javax.naming.spi.InitialContextFactory#getInitialContext(java.util.Hashtable)
 */
public class DatabaseInitialContextFactory implements InitialContextFactory,
                                                      EnvironmentConstants {

    /**
     * These are passed as the source class and method names to every null check below.
     */
    private static final String SOURCE_CLASS = DatabaseInitialContextFactory.class.getName(); 
    private static final String GET_INITIAL_CONTEXT = "getInitialContext()";
    
    /**
     * Create an updatable context which represents 'Initial Context'. An updatable context object 
     * implements the Context interface. The initial context represents the context where there 
     * are no name/value bindings in its own namespace, i.e. its only state is the configuration passed
     * to its constructor. For the DatabaseInitialContextFactory, the initial context represents a repository
     * connection.
     * 
     * @param options will contain a set of properties that include connection context, repository
     * reference and catalog reference
     * 
     * @return a initial context for this database connection
     * 
     * @exception NamingException if the context for the repository cannot be created
     */
    public Context getInitialContext(Hashtable options) throws NamingException {
        // get the connection manager      
        ConnectionManager connMgr = (ConnectionManager) options.get("oracle.adf.rc.connectionManager");
        // The connection manager and repository reference are required. The catalog reference is
        // not checked.
        CatalogUtils.checkNotNull(SOURCE_CLASS, GET_INITIAL_CONTEXT, "oracle.adf.rc.connectionManager", connMgr);

        // get the repository reference
        RepositoryReference reposRef = (RepositoryReference)options.get("oracle.adf.rc.repositoryReference");
        CatalogUtils.checkNotNull(SOURCE_CLASS, GET_INITIAL_CONTEXT, "oracle.adf.rc.repositoryReference", reposRef);

        // get the catalog reference
        CatalogReference catalogRef = (CatalogReference) options.get("oracle.adf.rc.catalogReference");
        
        // the catalog ref may be null so don't check for null
 
        String reposId = reposRef.getRepositoryId();
        // The repository id is the key under which the manager holds the connection.
        Object connection = connMgr.lookup(reposId);
        CatalogUtils.checkNotNull(SOURCE_CLASS, GET_INITIAL_CONTEXT, "Database connection",
                                    connection);
        
        // Any connection other than a DatabaseProvider or its subclass raises
        // InvalidEnvironmentException, naming the actual class.
        if (!(connection instanceof oracle.jdeveloper.db.adapter.DatabaseProvider)) {
            throw new InvalidEnvironmentException("INVALID_ENVIRONMENT",
                new Object[] { "AppServer connection" , connection.getClass().getName() });
        }
        oracle.jdeveloper.db.adapter.DatabaseProvider dbProvider = (oracle.jdeveloper.db.adapter.DatabaseProvider)connection;
        
        // The context holds the provider, both references and the full options table.
        ConnectionContext ctx = new ConnectionContext(dbProvider, reposRef, catalogRef, options);
        
        // The repository path is resolved from the connection context. A result of any other type
        // throws ClassCastException.
        AbstractDirContextImpl result = (AbstractDirContextImpl)ctx.lookup(reposRef.getRepositoryPath());
        return result;
    }
}
