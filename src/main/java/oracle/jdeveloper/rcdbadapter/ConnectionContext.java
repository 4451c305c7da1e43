package oracle.jdeveloper.rcdbadapter;

import java.sql.SQLException;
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
import javax.naming.directory.SearchResult;
import javax.swing.Icon;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.query.Predicate;
import oracle.adf.rc.query.QueryParser;
import oracle.adf.rc.util.SimpleEnumeration;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProviderFactory;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.rcdbadapter.res.DBAdapterBundle;
import oracle.jdevimpl.db.DBConnArb;

/**
 * 
 * This class represents a database connection in the resource catalog.
 */
public class ConnectionContext extends AbstractDirContextImpl {

    /**
     * Null while the connection is closed. openImpl sets it and closeImpl clears it, so every
     * method that uses it checks for null first.
     */
    private Database _impl;
    /**
     * Maps a category key to its CategoryContext, for example "TABLE" or "PUBLIC_SYNONYM".
     * openImpl creates a new map and closeImpl sets it to null.
     */
    private Map _types;
    /**
     * Keys can be CompositeName instances (added by listBindingsImpl) or plain Strings (added by
     * lookupChildContext). Lookups therefore try both forms.
     */
    private Map _schemas;
    private CatalogReference _baseCatalogRef = null;
    private RepositoryReference _baseReposRef = null;
    private SchemaResource _publicSchema = null;
    /**
     * Stays null until listBindingsImpl picks the default schema. After that, child names are read
     * as object types instead of schema names.
     */
    private SchemaResource _schema = null;

    /**
     * The repository id comes from the "oracle.adf.rc.providerId" entry. openImpl later uses it as
     * the connection name to find the database provider.
     */
    public ConnectionContext(Hashtable env) throws NamingException {
        super(env);
        _baseCatalogRef = new CatalogReference();
        // Get the connection information.
        String name = (String)env.get("oracle.adf.rc.providerId");
        _baseReposRef = new RepositoryReference(name, "");
    }

    ConnectionContext(oracle.jdeveloper.db.adapter.DatabaseProvider dbProvider,
                             RepositoryReference reposRef,
                             CatalogReference catalogRef,
                             Hashtable env) throws NamingException {
        super(dbProvider, env);

        _baseReposRef = reposRef;
        _baseCatalogRef = catalogRef;
    }

    /**
     * Cached child contexts are cloned, so the copy does not share them with this context. Entries
     * that are not contexts are left out of the copy's maps.
     */
    public Object clone() {

        ConnectionContext ctx = (ConnectionContext)super.clone();

        if (_types != null) {
            ctx._types = new HashMap();
            Iterator iter = _types.keySet().iterator();
            while (iter.hasNext()) {
                String name = (String)iter.next();
                // Not all entries of _types hash table are contexts.
                // They might be NamingExceptions.
                if (_types.get(name) instanceof CategoryContext) {
                    CategoryContext catCtx =
                        (CategoryContext)_types.get(name);
                    ctx._types.put(name, catCtx.clone());
                }

            }
        }

        if (_schemas != null) {
            ctx._schemas = new HashMap();
            Iterator iter = _schemas.keySet().iterator();
            while (iter.hasNext()) {
                // Keys are either schema names or Name instances.
                Object name = iter.next();
                // Not all entries of _types hash table are contexts.
                // They might be NamingExceptions.
                if (_schemas.get(name) instanceof SchemaContext) {
                    SchemaContext schemaCtx =
                        (SchemaContext)_schemas.get(name);
                    ctx._schemas.put(name, schemaCtx.clone());
                }

            }
        }

        return ctx;
    }

    /**
     * Returns the base catalog reference of this context.
     */
    public CatalogReference getCatalogReference() throws NamingException {
        return _baseCatalogRef;
    }

    public RepositoryReference getRepositoryReference()
        throws NamingException {
        return _baseReposRef;
    }

    public void setCatalogReference(CatalogReference newRef)
        throws NamingException {
        _baseCatalogRef = newRef;

    }

    /**
     * The repository id takes priority. Without it, the connection is opened to ask for its name,
     * and "" is returned when that fails or there is no database.
     */
    public String getShortLabel() {
        if (_baseReposRef != null) {
            String name = _baseReposRef.getRepositoryId();
            if (name != null) {
                return name;
            }
        }

        try {
            ensureOpen();
            if (_impl == null) {
                return "";
            } else {
                return _impl.getConnectionName();
            }
        } catch (NamingException ex) {
            return "";
        }
    }

    public String getLongLabel() {
        return getShortLabel();
    }

    /**
     * Uses the provider's user and URL when they can be read. Otherwise it falls back to the
     * repository id, then to "".
     */
    public String getToolTipText() {
        try {
            oracle.jdeveloper.db.adapter.DatabaseProvider dbProv = getProviderInstance();
            if (dbProv != null) {
                return DBConnArb.format(54, // User:
                                        dbProv.getProperties().getProperty("user"),
                                        // URL:
                                        dbProv.getConnectionURL());
            }
        } catch (SQLException ex) {
            //
        } catch (NamingException ne) {
            //
        }

        if (_baseReposRef != null) {
            String name = _baseReposRef.getRepositoryId();
            if (name != null) {
                return name;
            }
        }

        return "";
    }

    public Icon getIcon() {
        return null;
    }

    /**
     *  This method closes the underlying database connection and clears the
     *  children collection, etc. The connection isn't valid after this method
     *  is called.
     */
    protected void closeImpl() throws NamingException {
        // Release resources associated with the connection if they haven't
        // already been released.
        Database impl;

        // The field is swapped under the lock, so only one caller gets a non-null database and
        // close runs at most once. The close itself happens outside the lock.
        synchronized (this) {
            impl = _impl;
            _impl = null;
            _types = null;
        }

        if (impl != null) {
            impl.close();
        }
    }

    /**
     *  This method is called on behalf of
     *  {@link oracle.adf.rc.core.NamingContext#list} and
     *  {@link oracle.adf.rc.core.NamingContext#listBindings}.  It returns a NamingEnumeration
     *  consisting of <code>NameClassPair</code> instances. There will be
     *  one <code>NameClassPair</code> for each type of object in the schema
     *  associated with this <code>ConnectionContext</code>.  The name of each
     *  <code>NameClassPair</code> will be the name of the object type, and the
     *  class will be the CategoryContext class.
     *
     *  @param filter a string describing the name's expected
     *                structure. For example, in an LDAP repository,
     *                passing "cn=Joe Smith" returns an NamingEnumeration whose
     *                names all match that expression. In a database, passing
     *                "EMPLOYEE" returns only a record for the EMPLOYEE table.
     */
    protected NamingEnumeration listImpl(String filter) throws NamingException {

        Predicate pred = (filter != null) ? QueryParser.parse(filter) : null;
        NamingEnumeration ne = new SimpleEnumeration();

        // A closed connection lists nothing.
        if (_impl == null) {
            return ne;
        }
        
        String[] types = _impl.listObjectTypes();
        for (int i = 0; i < types.length; i++) {
            String type = types[i];

            // Unsupported types are not listed. A filter is matched against the category's Title,
            // its type.
            if (!isUnsupportedType(type) && (pred == null || pred.evaluate(new BasicAttributes("Title", type)))) {
                NameClassPair ncp = new NameClassPair(type, CategoryContext.class.toString());
                addObjectToEnum(ne, ncp);
            }
        }

        // Add the OtherUsersContext, whose attributes are the same as this connection's
        if (pred == null || pred.evaluate(getAttributes(""))) {
            NameClassPair ncp = new NameClassPair("OtherSchemas", OtherUsersContext.class.toString());
            addObjectToEnum(ne, ncp);
        }

        return ne;
    }

    /**
     * Only these two database types show the default schema's categories directly under the
     * connection.
     */
    private boolean showUserSchemaAtTop() {
        String type = _impl == null ? null : _impl.getDatabaseType();
        return "Oracle Database".equals(type) || "Oracle Lite".equals(type);
    }

    /**
     *  This method is called on behalf of
     *  {@link oracle.adf.rc.core.NamingContext#list} and
     *  {@link oracle.adf.rc.core.NamingContext#listBindings}.  It returns a NamingEnumeration
     *  consisting of <code>Binding</code> instances. There will be
     *  one <code>Binding</code> for each type of object in the schema
     *  associated with this <code>ConnectionContext</code>.  The name of each
     *  <code>Binding</code> will be the name of the object type, and the
     *  object will be a CategoryContext.
     *
     *  @see #listImpl
     *
     *  @param filter a string describing the biding's expected
     *                structure. For example, in an LDAP repository,
     *                passing "cn=Joe Smith" returns an NamingEnumeration whose
     *                bindings all match that expression. In a database, passing
     *                "EMPLOYEE" returns only a record for the EMPLOYEE table.
     */
    protected NamingEnumeration listBindingsImpl(String filter) throws NamingException {
        Predicate pred = (filter != null) ? QueryParser.parse(filter) : null;
        SimpleEnumeration ne = new SimpleEnumeration();

        if (_impl == null) {
            return ne;
        }

        try {
            // If there is a single user (default schema for the connection)
            // then we just go directly to table, sequence, etc. categories.
            if (_schema == null) {
                Schema schema = _impl.getDefaultSchema();
                if (schema == null || !showUserSchemaAtTop()) {
                    Schema[] objs = _impl.listSchemas();
                    for (int i = 0; i < objs.length; i++) {
                        Schema schema2 = objs[i];
                        // Stored under a CompositeName key, for example "SCOTT".
                        // lookupChildContext tries this key before the String form.
                        Name schemaName = new CompositeName(schema2.getName());
                        SchemaContext ctx = (SchemaContext)_schemas.get(schemaName);

                        SchemaResource res =
                            (SchemaResource)DBResourceFactory.createResource(_impl, schema2, _baseCatalogRef,
                                                                             _baseReposRef);
                        if (ctx == null) {
                            ctx = new SchemaContext(getEnvironment(), res, _impl);
                            _schemas.put(schemaName, ctx);
                        }
                        if (pred == null || pred.evaluate(ctx.getAttributes())) {
                            Binding b = new Binding(schema2.getName(), ctx);
                            ne.addObject(b);
                        }
                    }
                    return ne;
                }
                _schema =
                    (SchemaResource)DBResourceFactory.createResource(_impl, schema, _baseCatalogRef, _baseReposRef);
            }


            String[] types = _impl.listObjectTypes();
            for (int i = 0; i < types.length; i++) {
                String type = types[i];

                // Unsupported types are not listed
                if (!isUnsupportedType(type)) {
                    CategoryContext ctx = (CategoryContext)_types.get(type);
                    if (ctx == null) {
                        ctx = new CategoryContext(getEnvironment(), _schema, type, _impl, _schema.getBaseCatalogRef(),
                                                  _schema.getBaseRepositoryRef());
                        _types.put(type, ctx);
                    }
                    if (pred == null || pred.evaluate(ctx.getAttributes())) {
                        Binding b = new Binding(type, ctx);
                        ne.addObject(b);
                    }
                    // Special case for PUBLIC_SYNONYM
                    // Add PUBLIC_SYNONYM object
                    if (type.equals("SYNONYM") || type.equals("DATABASE LINK")) {
                        ctx = (CategoryContext)_types.get("PUBLIC_" + type);
                        if (ctx == null && getPublicSchema() != null) {
                            ctx = new CategoryContext(getEnvironment(), getPublicSchema(), type, _impl,
                                                      _schema.getBaseCatalogRef(), _schema.getBaseRepositoryRef());
                            if (ctx != null) {
                                _types.put("PUBLIC_" + type, ctx);
                            }
                        }
                        if (ctx != null && (pred == null || pred.evaluate(ctx.getAttributes()))) {
                            Binding b = new Binding("PUBLIC_" + type, ctx);
                            ne.addObject(b);
                        }
                    }
                }
            }

            // Add the OtherUsersContext
            OtherUsersContext otherCtx =
                new OtherUsersContext(getEnvironment(), _impl, getRepositoryReference(), getCatalogReference());
            // search skips this binding by comparing against the same bundle string, so both must
            // use the same key.
            if (pred == null || pred.evaluate(otherCtx.getAttributes())) {
                Binding b = new Binding(DBAdapterBundle.get("OTHER_USERS"), otherCtx);
                ne.addObject(b);
            }

        } catch (Exception ex) {
            // Any failure ends the listing and returns the bindings collected so far.
            ex.printStackTrace();
        }
        return ne;
    }


    /**
     *  This method is responsible for performing a lookup operation by name.
     *
     *  @param name An object of type Name representing the name of the object
     *         this method should return.
     */
    protected Object lookupImpl(Name name) throws NamingException {
        // Until the default schema is chosen, names start with a schema component: "SCOTT/TABLE/EMP"
        // resolves schema "SCOTT" with "TABLE/EMP" left over.
        Name schema = name.getPrefix(1);
        Name rest = name.getSuffix(1);
        DirContext ctx = null;
        if (_schema == null) {
            ctx = lookupChildContext(schema);
            if (ctx == null) {
                throw new NamingException("Schema " + schema.toString() + " not found.");
            }
        } else {
            // When _schema is set, names start with the type, as the bindings do: "TABLE/EMP"
            // resolves type "TABLE" with "EMP" left over. A leading default schema component, as in
            // "SCOTT/TABLE/EMP", is dropped first.
            Name type = schema;
            if (rest.size() > 0 && schema.toString().equals(_schema.getName())) {
                type = rest.getPrefix(1);
                rest = rest.getSuffix(1);
            }
            ctx = lookupChildContext(type);
            if (ctx == null) {
                throw new NamingException("Type " + type.toString() + " not found.");
            }
        }
        // When nothing is left, the child context itself is the result.
        return rest.size() > 0 ? ctx.lookup(rest) : ctx;
    }

    /**
     *  This is a helper method used to find, 'revitalize,' or create a new
     *  NamingContext instance. The Context to be restored/created represents
     *  the portion of the resource associated with "name" that is managed by
     *  the current ResourceContext. ResourceContext implementations should
     *  maintain an internal state map from which they can retrieve
     *  previously-used DirContext instances.
     *
     *  @param name An object of type Name that is specific enough to identify,
     *         constuct, or revitalize a DirContext implementation representing
     *         the subset of the found object that is managed by this subclass
     *         of ResourceContext.
     */
    protected DirContext lookupChildContext(Name name) throws NamingException {

        if (_impl == null) {
            return null;
        }

        // If there is a single user (default schema for the connection)
        // try to get the data type.
        if (_schema != null) {
            // A category is created only when the database recognises the type. An unknown type
            // returns null.
            CategoryContext ctx = (CategoryContext)_types.get(name);
            if (ctx == null) {
                String type = name.toString();
                ctx = (CategoryContext)_types.get(type);
                if (ctx == null && _impl.getOrCreateDataType(type) != null) {
                    ctx = new CategoryContext(getEnvInternal(), _schema, type, _impl, _schema.getBaseCatalogRef(),
                                              _schema.getBaseRepositoryRef());
                    _types.put(type, ctx);
                }
            }
            return ctx;
        }


        // DBException is treated as "not found", so the caller sees null rather than an error.
        SchemaContext ctx = (SchemaContext)_schemas.get(name);
        if (ctx == null) {
            String schemaName = name.toString();
            ctx = (SchemaContext)_schemas.get(schemaName);
            if (ctx == null) {
                try {
                    Schema schema = _impl.getSchema(schemaName);
                    if (schema != null) {
                        SchemaResource res =
                            (SchemaResource)DBResourceFactory.createResource(_impl, schema, _baseCatalogRef,
                                                                             _baseReposRef);
                        ctx = new SchemaContext(getEnvironment(), res, _impl);
                        _schemas.put(schemaName, ctx);
                    }
                } catch (DBException ex) {
                    ctx = null;
                }
            }
        }
        return ctx;
    }

    /**
     *  This method is responsible for opening a connection correctly (a
     *  context will periodically open and close its connection. Implementers
     *  should remove any state (for example, cached References) that the
     *  Context holds so that the connection can be cleanly closed.
     */
    protected synchronized void openImpl() throws NamingException {

        // Only the connection name is retained; the database provider is
        // looked up by it.
        String connName = this._baseReposRef.getRepositoryId();

        try {
            // The cause of the DBException, when there is one, becomes the root cause instead of
            // the wrapper.
            _impl = (Database)DBObjectProviderFactory.findOrCreateProvider(connName);
        } catch (DBException ex) {
            NamingException ne = new NamingException();
            ne.setRootCause(ex.getCause() == null ? ex : ex.getCause());
            throw ne;
        }

        // Fresh maps on every open, so children cached before a close are not reused.
        _types = new HashMap();
        _schemas = new HashMap();
    }

    /**
     * All three ids report the same catalogNamespace value. Unknown ids and missing values are
     * left out of the result.
     */
    protected Attributes getAttributesImpl(String[] attrIds) {

        Attributes attrs = new BasicAttributes();
        Hashtable env = getEnvInternal();

        for (int i = 0; i < attrIds.length; i++) {
            String id = attrIds[i];
            String value = null;
            if ("Title".equals(id)) {
                value = (String)env.get("oracle.adf.rc.catalogNamespace");
            } else if ("SourceIdentifier".equals(id)) {
                value = (String)env.get("oracle.adf.rc.catalogNamespace");
            } else if ("Identifier".equals(id)) {
                value = (String)env.get("oracle.adf.rc.catalogNamespace");
            }

            if (value != null) {
                attrs.put(new BasicAttribute(id, value));
            }
        }

        return attrs;
    }


    /**
     *  Searches the child contexts of this connection by attributes.
     */
    public NamingEnumeration search(Name name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException {

        // Only the direct children of this connection are tested. The other users node is never a
        // candidate.
        ensureOpen();
        DBFilter filter = new DBAttributeFilter(getProviderInstance(), matchingAttributes);

        NamingEnumeration results = createEnumeration();
        NamingEnumeration children = listBindings("");

        while (children.hasMore()) {
            Binding b = (Binding)children.next();

            // Skip the other users node.
            if (b.getName().equals(DBAdapterBundle.get("OTHER_USERS"))) {
                continue;
            }

            AbstractDirContextImpl currentCtx = (AbstractDirContextImpl)b.getObject();
            DBObjectResource current = (DBObjectResource)currentCtx.getResource();

            if (filter.accept(current)) {
                SearchResult result = new SearchResult(current.getName(), currentCtx, current.getAttributes());

                addObjectToEnum(results, result);
            }
        }

        return results;
    }

    /**
     *  Searches the child contexts of this connection by a filter expression.
     */
    public NamingEnumeration search(Name name, String filterExpr, Object[] filterArgs, SearchControls cons) throws NamingException 
    {

        ensureOpen();
        NamingEnumeration results = createEnumeration();
        DBFilter filter = new DBExpressionFilter(getProviderInstance(), filterExpr, filterArgs);
        NamingEnumeration children = listBindings("");

        while (children.hasMore()) {
            Binding binding = (Binding)children.next();

            // Skip the other users node.
            if (binding.getName().equals(DBAdapterBundle.get("OTHER_USERS"))) {
                continue;
            }

            AbstractDirContextImpl currentCtx = (AbstractDirContextImpl)binding.getObject();

            // Only go deeper if the search controls say to do so
            if (cons == null || cons.getSearchScope() == SearchControls.SUBTREE_SCOPE) {
                // A child's own matches are added before the child itself.
                NamingEnumeration ne = currentCtx.search(name, filterExpr, filterArgs, cons);
                while (ne.hasMore()) {
                    addObjectToEnum(results, ne.next());
                }
            }

            DBObjectResource current = (DBObjectResource)currentCtx.getResource();

            if (filter.accept(current)) {
                SearchResult result = new SearchResult(current.getName(), currentCtx, current.getAttributes());
                addObjectToEnum(results, result);
            }
          
        }

        return results;
    }

    /**
     *  A connection has no <code>DBObjectResource</code> of its own, so this
     *  always returns null.
     */
    protected DBObjectResource getResource() {
        return null;
    }

    /**
     * These two object types are never shown as categories.
     */
    private boolean isUnsupportedType(String type) {
        if (type.equals("RECYCLEBIN") || type.equals("INDEXTYPE")) {
            return true;
        }
        return false;
    }

    /**
     * Returns null unless _schema is set. A failed lookup leaves _publicSchema null, so it is
     * retried on the next call.
     */
    private SchemaResource getPublicSchema() {
        Schema schema = null;

        if (_schema == null) {
            return null;
        }

        if (_publicSchema == null) {
            if (_impl == null) {
                return null;
            }
            try {
                schema = _impl.getSchema("PUBLIC");
                _publicSchema = (SchemaResource)DBResourceFactory.createResource(_impl, schema,
                                                                                 _schema.getBaseCatalogRef(),
                                                                                 _schema.getBaseRepositoryRef());
            } catch (Exception ex) {
                // Ignored
                _publicSchema = null;
            }
        }
        return _publicSchema;
    }
}
