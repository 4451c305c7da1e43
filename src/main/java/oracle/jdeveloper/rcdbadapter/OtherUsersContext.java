/*
 * Presents, as a directory context, the schemas of one database connection other than the
 * connection's own user, each as a child SchemaContext. openImpl creates the child cache and fills
 * it through listBindingsImpl, so it must run before listBindingsImpl or lookupChildContext, which
 * both read that cache. listImpl only builds name/class pairs and leaves the cache alone. Every
 * child is handed the same Database object plus the catalog and repository references held here.
 * closeImpl detaches that Database and the cache under the lock and then closes the connection,
 * after which openImpl refuses to run again.
 */
package oracle.jdeveloper.rcdbadapter;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.swing.Icon;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.query.Predicate;
import oracle.adf.rc.query.QueryParser;
import oracle.adf.rc.util.SimpleEnumeration;
import oracle.ide.db.DBTypeDisplayRegistry;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.rcdbadapter.res.DBAdapterBundle;

public class OtherUsersContext extends AbstractDirContextImpl {

    /**
     * Catalog and repository references passed to every SchemaResource this context creates
     * through DBResourceFactory.
     */
    private CatalogReference   _baseCatalogRef = null;
    private RepositoryReference _baseReposRef = null;
    /**
     * Cache of child SchemaContext objects keyed by schema Name; it is null until openImpl runs
     * and null again after closeImpl.
     */
    private Map _schemas;
    /** 
     * A context is associated with exactly one database connection
     * through this field.
     */
    private Database  _impl;
    
    /**
     * Stores the connection and references only; the child cache is not created until openImpl.
     */
    public OtherUsersContext (  Hashtable        env,
                                Database        impl,
                                RepositoryReference reposRef,
                                CatalogReference catalogRef )
                throws NamingException {
        super(env);
        _impl = impl;
        _baseReposRef = reposRef;
        _baseCatalogRef = catalogRef;
        
    }
    
    public Object clone() {
            
        OtherUsersContext ctx = (OtherUsersContext)super.clone();

        // The clone gets its own map so that its later caching leaves the original's map
        // untouched; only entries that are CategoryContext instances are carried over, each one
        // cloned.
        if (_schemas != null) {
            ctx._schemas = new HashMap();
            Iterator iter = _schemas.keySet().iterator();
            while (iter.hasNext()) {
                Name name = (Name)iter.next();
                if (_schemas.get(name) instanceof CategoryContext){
                    CategoryContext catCtx = (CategoryContext)_schemas.get(name);
                    ctx._schemas.put(name, catCtx.clone());                
                }
            }
        }
        
        return ctx;
    }
    
    public CatalogReference getCatalogReference() throws NamingException { 
        return _baseCatalogRef;
    }
    
    public RepositoryReference getRepositoryReference() throws NamingException {
        return _baseReposRef;
    }

    /**
     * Only resources created after this call use the new reference; child contexts already cached
     * keep the resources built earlier.
     */
    public void setCatalogReference(CatalogReference newRef) throws NamingException {
        _baseCatalogRef = newRef;
    }
    
    public String getShortLabel(){
        return DBAdapterBundle.get("OTHER_USERS");
    }    

    public String getLongLabel(){
        return getShortLabel();
    }
    
    public Icon getIcon(){
        return DBTypeDisplayRegistry.getFolderIcon("SCHEMA");
    }
    
    protected void closeImpl() throws NamingException {
        Database impl;
        
        // The connection is taken and the fields cleared under the lock, so two concurrent closes
        // cannot both see it and the synchronized openImpl cannot interleave; the close itself
        // runs outside the lock.
        synchronized(this) {
            impl = _impl;
            _impl = null;
            _schemas = null;
        }
        
        if (impl != null) {
            impl.close();
        }
    }
    
    protected NamingEnumeration listImpl(String filter) throws NamingException {
        NamingEnumeration results = new SimpleEnumeration();
        NamingEnumeration ne = createEnumeration();
        // add objects locally
        try {
            // The filter is parsed once per call; a null filter accepts every schema.
            Predicate pred = (filter!=null? QueryParser.parse(filter) : null);
            Schema[] objs = _impl.listSchemas();
            // equalsIgnoreCase returns false for a null user, so without a user property every
            // schema is listed; with user scott, schemas HR, SCOTT and SYS yield HR and SYS.
            String dbUser = this.getProviderInstance().getProperty("user");
            for (int i = 0; i < objs.length; i++) {
                Schema schema = objs[i];
                if (!schema.getName().equalsIgnoreCase(dbUser)) {
                    boolean match = true;
                    SchemaResource res = 
                        (SchemaResource)DBResourceFactory.createResource(_impl, schema, _baseCatalogRef, _baseReposRef);
                    
                    // Matching uses the freshly built resource's attributes, whereas
                    // listBindingsImpl tests the cached child context instead.
                    if (pred != null) {
                        match = pred.evaluate(res.getAttributes());    
                    }
                    
                    if (match) {
                        addObjectToEnum(ne, res);
                    }
                }
            }
        }
        catch (DBException e) {
            throw new CatalogException(e);
        }
      
        // Translate the bindings to nameclassespairs
        while (ne.hasMore()) {
            SchemaResource res = (SchemaResource) ne.next();
            String name = res.getName();
        
            NameClassPair ncp =
                             new NameClassPair(name, SchemaContext.class.toString());
            addObjectToEnum(results, ncp);
        }
        
        return results;
    }

    protected NamingEnumeration listBindingsImpl(String filter) throws NamingException {
        NamingEnumeration results = new SimpleEnumeration();
        NamingEnumeration ne = createEnumeration();
        // add objects locally
        try {
            Predicate pred = (filter!=null? QueryParser.parse(filter) : null);
            Schema[] objs = _impl.listSchemas();
            String dbUser = this.getProviderInstance().getProperty("user");
            for (int i = 0; i < objs.length; i++) {
                Schema schema = objs[i];
                
                if (!schema.getName().equalsIgnoreCase(dbUser)) {
                    Name schemaName = new CompositeName(schema.getName());
                    // A child context is created and cached for every schema other than the
                    // user's, even one the filter then rejects; a new SchemaResource is still
                    // built on each call, while cached contexts keep their own.
                    SchemaContext ctx = (SchemaContext)_schemas.get(schemaName);
                    SchemaResource res = 
                        (SchemaResource)DBResourceFactory.createResource(_impl, schema, 
                                                                         _baseCatalogRef,   
                                                                         _baseReposRef);

                    if (ctx == null) {                    
                        ctx = new SchemaContext(getEnvironment(), res, _impl);
                        _schemas.put(schemaName, ctx);
                    }
                    
                    // Add if predicate not defined or if defined and evaluates to true
                    if (pred == null || pred.evaluate(ctx.getAttributes())) {
                        addObjectToEnum(ne, res);
                    }
                }
            }
        }
        catch (DBException e) {
            throw new CatalogException(e);
        }
      
        // Translate the bindings
        while (ne.hasMore()) {
            SchemaResource res = (SchemaResource) ne.next();
            String name = res.getName();
            Name schemaName = new CompositeName(name);
            SchemaContext ctx = (SchemaContext)_schemas.get(schemaName);
        
            Binding b =
                             new Binding(name, ctx);
            addObjectToEnum(results, b);
        }
        
        return results;
    }
    
    protected DirContext lookupChildContext(Name name) throws NamingException {
        // Schemas not yet cached are fetched by the name's string form and cached under the given
        // Name; an unknown schema raises NamingException, and database errors are rethrown as
        // CatalogException.
        SchemaContext ctx = (SchemaContext)_schemas.get(name);
        if (ctx == null) {
            try {
                Schema schema = _impl.getSchema(name.toString());
                if (schema == null) {
                    throw new NamingException("Cannot find schema " + name.toString());
                }

                SchemaResource res = (SchemaResource)DBResourceFactory.createResource(_impl, schema, _baseCatalogRef, _baseReposRef);
                ctx = new SchemaContext(getEnvironment(), res, _impl);
                _schemas.put(name, ctx);
            }
            catch (DBException e) {
                throw new CatalogException(e);
            }
        }

        return ctx;
    }
    
    protected synchronized void openImpl() throws NamingException {
        // closeImpl nulls the connection, so a closed context cannot be reopened.
        if (_impl == null) {
            throw new NamingException("Cannot reopen closed context");
        }

        _schemas = new HashMap();
        // The result is discarded; the call only pre-populates the fresh cache.
        listBindingsImpl(null);
    }

    public Attributes getAttributes() throws CatalogException{
        Attributes attrs = new BasicAttributes();

        try{
            // We treat this as the root resource in the catalog
            attrs.put(new BasicAttribute("Title", getShortLabel()));
            CatalogReference cr = getCatalogReference();
            String catRef = null;
            // With no catalog reference set, toString throws NullPointerException, which is caught
            // here so that an empty Identifier is reported instead.
            try{
                catRef = cr.toString();
            }catch(NullPointerException ex){
                catRef = "";
            }
            attrs.put(new BasicAttribute("Identifier", catRef));
        }
        catch(NamingException ne){
          throw new CatalogException(ne);
        }

        return attrs;
    }
    
    /**
     * Title, SourceIdentifier and Identifier all take the oracle.adf.rc.catalogNamespace value
     * from the environment. Other ids are left out, and so are these three when that value is
     * absent, so requesting Title and Size yields only Title.
     */
    protected Attributes getAttributesImpl(String[] attrIds){        
        Attributes attrs = new BasicAttributes();

        Hashtable env = getEnvInternal();

        for (int i =0; i < attrIds.length; i++) {
            String id = attrIds[i];
            String value = null;

            // Only the root repository node has values for these attributes
            if ("Title".equals(id)                     ||
                "SourceIdentifier".equals(id)          ||
                "Identifier".equals(id)) {
                value =
                    (String)env.get("oracle.adf.rc.catalogNamespace");
            }
            
            if (value != null) {
                attrs.put(new BasicAttribute(id, value));
            }
        }
        
        return attrs;
    }
    
    /**
     * Searching is not done at this level; both search forms return an empty enumeration.
     */
    public NamingEnumeration search(Name name, Attributes matchingAttributes, 
                                    String[] attributesToReturn) 
        throws NamingException {
        return createEnumeration();
    }
    public NamingEnumeration search(Name name, String filterExpr, 
                                    Object[] filterArgs,
                                    SearchControls cons)
        throws NamingException {
        return createEnumeration();
    }
    
    /**
     * No DBObjectResource backs this folder, so null is returned.
     */
    protected DBObjectResource getResource() {
        return null;
    }
}
