/*
 * Directory context for a single schema that offers one child CategoryContext per object type the
 * connection reports, leaving out RECYCLEBIN and INDEXTYPE. Names, attributes, labels, tooltips
 * and catalog references come from the wrapped SchemaResource. openImpl creates the type cache and
 * fills it through listBindingsImpl; lookupChildContext and the filter search read that cache, so
 * the context must be opened first. For SYNONYM and DATABASE LINK, an extra PUBLIC_ child built on
 * the PUBLIC schema is also bound. closeImpl drops the cache and the Database reference without
 * closing the connection.
 */
package oracle.jdeveloper.rcdbadapter;

import java.awt.datatransfer.Transferable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.Referenceable;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.swing.Icon;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceContext;
import oracle.adf.rc.resource.ResourceType;
import oracle.adf.rc.util.SimpleEnumeration;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.icons.OracleIcons;

public class SchemaContext extends AbstractDirContextImpl implements ResourceContext {
    private SchemaResource _schema;
    private Database _impl;
    /**
     * Category contexts keyed by object type name, plus PUBLIC_SYNONYM and PUBLIC_DATABASE LINK
     * keys for the public variants; null before openImpl and after closeImpl.
     */
    private Map _types;
    
    /**
     * Resolved on first use by getPublicSchema; it stays null when that lookup fails, so the next
     * call tries again.
     */
    private SchemaResource _publicSchema = null;
    
    /**
     * The SchemaResource and Database are the references the caller passes in; the type cache is
     * created only in openImpl.
     */
    public SchemaContext(Hashtable env, SchemaResource schema, Database impl) {
        super(env);

        _impl = impl;
        _schema = schema;
    }
    
    public Object clone() {
            
        SchemaContext clone = (SchemaContext)super.clone();

        // The clone gets a separate map of cloned category contexts, so entries it caches later do
        // not appear in the original's map.
        if (_types != null) {
            clone._types = new HashMap();
            Iterator iter = _types.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String)iter.next();
                CategoryContext ctx = (CategoryContext)_types.get(key);
                clone._types.put(key, ctx.clone());
            }
        }

        return clone;
    }
    
    protected Attributes getAttributesImpl(String[] attrIDs) throws NamingException {
        Attributes attrs = new BasicAttributes();

        // Get all the attributes and copy the requested ones
        Attributes allAttrs = getAttributes();

        for (int i=0; i < attrIDs.length; i++) {
            String id = attrIDs[i];
            Attribute attr = allAttrs.get(id);
            // Each requested attribute is cloned from the full set. Ids the resource lacks are
            // skipped, so requesting Title and Foo returns just Title when only Title exists.
            if (attr != null) {
                attrs.put((Attribute) attr.clone());
            }
        }

        return attrs;
    }

    public String getName() throws CatalogException {
        return _schema.getName();
    }
    
    public ResourceType getType() throws CatalogException {
        return _schema.getType();
    }

    public Attributes getAttributes() throws CatalogException {
        return _schema.getAttributes();
    }
    
    public String getProviderPath() throws CatalogException {
        return _schema.getProviderPath();
    }

    public Transferable getTransferable() throws CatalogException {
        return _schema.getTransferable();
    }

    public String getShortLabel(){
        // A CatalogException while reading the name gives a null label rather than an error.
        String name = null;
        try{
            name = getName();
        } catch (CatalogException ce){
            name = null;
        }
        
        return name;
    }

    public String getLongLabel(){
        return getShortLabel();
    }

    public String getToolTipText(){
        return _schema.getToolTipText();
    }
        
    public Icon getIcon() {
        return OracleIcons.getIcon("user.png"); 
    }

    /**
     * @deprecated
     */
    @Deprecated
    public String getDisplayName(Locale l) throws CatalogException {
        return _schema.getShortLabel();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public String getDescription(Locale l) throws CatalogException {
        return _schema.getDescription(l);
    }

    /**
     * @deprecated
     */
    @Deprecated
    public String getRolloverText(Locale l) throws CatalogException {
        return _schema.getToolTipText();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public Icon getSmallIcon(Locale l) throws CatalogException {
        return _schema.getIcon();
    }
    
    /**
     * @deprecated
     */
    @Deprecated
    public Icon getLargeIcon(Locale l) throws CatalogException {
        return _schema.getIcon();
    }
    
    public Referenceable getProvider() throws CatalogException {
        return _schema.getProvider();
    }
    
    public CatalogReference getCatalogReference() throws NamingException { 
        return _schema.getCatalogReference();
    }
    
    public RepositoryReference getRepositoryReference() throws NamingException {
        return _schema.getRepositoryReference();
    }

    public void setCatalogReference(CatalogReference newRef) throws NamingException {
        _schema.setCatalogReference(newRef);
    }

    protected NamingEnumeration listBindingsImpl(String filter) throws NamingException {
        SimpleEnumeration ne = new SimpleEnumeration();
        
        // The filter is ignored and every supported type is bound; for reported types TABLE,
        // SYNONYM and RECYCLEBIN the result is TABLE, SYNONYM and, when PUBLIC resolves,
        // PUBLIC_SYNONYM.
        String[] types = _impl.listObjectTypes();
        for (int i=0; i < types.length; i++) {
            String type = types[i];
            if(!isUnsupportedType(type)){
                CategoryContext ctx = (CategoryContext)_types.get(type);
                if (ctx == null) {
                    // A new context receives the schema resource, the type name, the shared
                    // connection and the schema's base catalog and repository references.
                    ctx = new CategoryContext(getEnvironment(), _schema, type, _impl, _schema.getBaseCatalogRef(), 
                                              _schema.getBaseRepositoryRef());
                    _types.put(type, ctx);
                }
                Binding b =
                                 new Binding(type, ctx);
                ne.addObject(b);

                // A second category context for the same type is built on the PUBLIC schema
                // resource and cached under the PUBLIC_ prefix; it is left out when the PUBLIC
                // schema cannot be resolved.
                if (type.equals("SYNONYM") ||
                    type.equals("DATABASE LINK")) {
                    ctx = (CategoryContext)_types.get("PUBLIC_" + type);
                    if ((ctx == null) && (this.getPublicSchema() != null)) {
                        ctx = new CategoryContext(getEnvironment(), this.getPublicSchema(), type, _impl, 
                                                  _schema.getBaseCatalogRef(), _schema.getBaseRepositoryRef());
                    }
                    if (ctx != null) {
                        _types.put("PUBLIC_" + type, ctx);
                        b = new Binding("PUBLIC_" + type, ctx);
                        ne.addObject(b);
                    }
                }
            }
        }
        
        return ne;
    }

    private SchemaResource getPublicSchema() {
        Schema schema = null;
        if (_publicSchema == null) {
            // Any exception from the lookup or from resource creation is swallowed and leaves the
            // field null, which drops the public entries.
            try {
                schema = _impl.getSchema("PUBLIC");
                _publicSchema = (SchemaResource)DBResourceFactory.createResource(_impl, schema, 
                                                                                 _schema.getBaseCatalogRef(), 
                                                                                 _schema.getBaseRepositoryRef());
            }
            catch (Exception ex) {
                _publicSchema = null;
            }
        }
        return _publicSchema;
    }
    
    /**
     * RECYCLEBIN and INDEXTYPE are excluded from both listing methods.
     */
    private boolean isUnsupportedType(String type){
        if(type.equals("RECYCLEBIN") || type.equals("INDEXTYPE"))
            return true;
        return false;
    }
    
    protected NamingEnumeration listImpl(String filter) throws NamingException {
        // Lists only the supported type names with CategoryContext as their class; unlike
        // listBindingsImpl, it adds no PUBLIC_ entries and does not touch the cache.
        NamingEnumeration ne = new SimpleEnumeration();
        
        String[] types = _impl.listObjectTypes();
        for (int i=0; i < types.length; i++) {
            String type = types[i];
            if(!isUnsupportedType(type)){
                NameClassPair ncp =
                                 new NameClassPair(type, CategoryContext.class.toString());
                addObjectToEnum(ne, ncp);
            }
        }
        
        return ne;
    }
    
    protected void openImpl() throws NamingException {
        if (_impl == null) {
            throw new NamingException("Cannot reopen closed context");
        }

        _types = new HashMap();
        // The result is discarded; the call only fills the new cache.
        listBindingsImpl(null);
    }

    protected void closeImpl() throws NamingException {
        // Only references are cleared and the Database is not closed here; because _impl becomes
        // null, openImpl refuses to reopen.
        _types = null;
        _impl = null;
    }
    
    protected DirContext lookupChildContext(Name name) throws NamingException {
        String type = name.toString();
        
        // An uncached type gets a new context only when getOrCreateDataType returns a value for
        // that name; otherwise null is returned. PUBLIC_ names are found only once
        // listBindingsImpl has cached them.
        CategoryContext ctx = (CategoryContext)_types.get(type);
        if (ctx == null && _impl.getOrCreateDataType(type) != null) {
            ctx = new CategoryContext(getEnvInternal(), _schema, type, _impl, _schema.getBaseCatalogRef(), 
                                      _schema.getBaseRepositoryRef());
            _types.put(type, ctx);
        }

        return ctx;
    }

    public NamingEnumeration search(Name name, Attributes matchingAttributes, 
                                    String[] attributesToReturn) 
        throws NamingException {
        // Attribute-matching search returns an empty result once the context is confirmed open.
        ensureOpen();

        return new SimpleEnumeration();
    }

    public NamingEnumeration search(Name name, String filterExpr, 
                                    Object[] filterArgs,
                                    SearchControls cons)
        throws NamingException {
        ensureOpen();
        
        NamingEnumeration results = new SimpleEnumeration();

        // Only a null control or subtree scope searches: the query is passed to every cached
        // category context, PUBLIC_ ones included, and their results are merged. Other scopes give
        // an empty result.
        if ((cons == null) || (cons.getSearchScope() == SearchControls.SUBTREE_SCOPE)) {
            Collection types = _types.values();        
            Iterator iter = types.iterator();
            while (iter.hasNext()) {
                CategoryContext currentCtx = (CategoryContext)iter.next();
                NamingEnumeration ne = 
                    currentCtx.search(name, filterExpr, filterArgs, cons);
                while (ne.hasMore()) {
                    addObjectToEnum(results, ne.next());
                }
            }
        }
        
        return results;
    }
    
    /**
     * The wrapped SchemaResource backs this context.
     */
    protected DBObjectResource getResource() {
        return _schema;
    }
}
