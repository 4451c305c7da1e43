package oracle.jdeveloper.rcdbadapter;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.naming.CompositeName;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

import oracle.adf.rc.attribute.AttributeConstants;
import oracle.adf.rc.attribute.AttributeDescriptor;
import oracle.adf.rc.catalog.DynamicFolder;
import oracle.adf.rc.catalog.Folder;
import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.Control;
import oracle.adf.rc.core.FilterControl;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.core.SortControl;
import oracle.adf.rc.spi.jndi.AbstractDirContext;
import oracle.adf.rc.util.CatalogUtils;
import oracle.adf.rc.util.SimpleEnumeration;

/**
 * An abstract catalog context.
 *
 * @see oracle.adf.rc.spi.jndi.AbstractDirContext
 */
abstract class AbstractDirContextImpl extends AbstractDirContext 
												implements Cloneable, CatalogContext {


	/**
	 * Each descriptor is a clone of the shared AttributeConstants one, so the setSearchable calls
	 * below change only these local copies. Title is the only one marked searchable.
	 */
	static protected final AttributeDescriptor TITLE_DESCRIPTOR;
	static protected final AttributeDescriptor TYPE_DESCRIPTOR;
	static protected final AttributeDescriptor IDENTIFIER_DESCRIPTOR;
	static protected final AttributeDescriptor SOURCE_ID_DESCRIPTOR;
	static protected final AttributeDescriptor URL_DESCRIPTOR;

	/**
	 * Attribute ids returned by getAttributes when the caller passes null attrIds.
	 */
	static protected String [] ALL_ATTRIBUTES = 
			new String []{"Identifier", "Title", "Type", "SourceIdentifier", "URL"};

	static {
		TITLE_DESCRIPTOR= (AttributeDescriptor) AttributeConstants.TITLE_DESCRIPTOR.clone();
		TITLE_DESCRIPTOR.setSearchable(true);
	    TYPE_DESCRIPTOR= (AttributeDescriptor)AttributeConstants.TYPE_DESCRIPTOR.clone();
	    TYPE_DESCRIPTOR.setSearchable(false);
	    IDENTIFIER_DESCRIPTOR= (AttributeDescriptor)AttributeConstants.IDENTIFIER_DESCRIPTOR.clone();
        IDENTIFIER_DESCRIPTOR.setSearchable(false);
	    SOURCE_ID_DESCRIPTOR= (AttributeDescriptor)AttributeConstants.SOURCE_ID_DESCRIPTOR.clone();
	    SOURCE_ID_DESCRIPTOR.setSearchable(false);
	    URL_DESCRIPTOR = ( AttributeDescriptor)AttributeConstants.URL_DESCRIPTOR.clone();
        URL_DESCRIPTOR.setSearchable(false);
	}

   	    
  	// resource bundle ref
	static private final ResourceBundle BUNDLE = 
			ResourceBundle.getBundle("oracle.jdeveloper.rcdbadapter.res.DBAdapterBundle");

	// the empty name, naming this context itself
	static final Name _selfName = new CompositeName();         // (.)

	// reference to provider instance
	private oracle.jdeveloper.db.adapter.DatabaseProvider _dbProvider = null;
	
	// schema ref: lazily created by getSchema()
	private DirContext _schema;
	// checks if we've been opened yet
	private boolean _open;
	// request controls
	Control[] _controls;

	/**
	 * Constructor.
	 */
	AbstractDirContextImpl(Hashtable env) {
		// No provider is given here; getProviderInstance resolves it from the environment on first
		// use.
		super(env);
		// Controls start as an empty array, so getFilterControl and createEnumeration can loop
		// over them without a null check.
		_controls = new Control[0];
	}


	/**
	 * Constructor.
	 *
	 * @param dbProvider a reference to the database adapter instance
	 * @param env        a JNDI environment for this context or null
	 *
	 * @exception javax.naming.NamingException if a failure occurs allocating the context
	 */
	AbstractDirContextImpl(oracle.jdeveloper.db.adapter.DatabaseProvider dbProvider,
						   Hashtable env) throws NamingException {
		super(env);
		_dbProvider = dbProvider;
		_controls = new Control[0];
	}


	/* (non-Javadoc)
	 * @see oracle.adf.rc.core.CatalogContext#setRequestControls(oracle.adf.rc.core.Control[])
	 */
	public void setRequestControls(Control[] controls) throws NamingException {
		// The caller's array is stored as given, so later changes to it are seen by this context.
		_controls = controls;
	}


	// if you support caching, override this method to invalidate your cache
	/* (non-Javadoc)
	 * @see oracle.adf.rc.core.CatalogContext#invalidateCache()
	 */
	 public void invalidateCache() throws NamingException {
	 }

	/* (non-Javadoc)
	 * @see oracle.adf.rc.core.CatalogContext#isCatalogFolder()
	 */
	public boolean isCatalogFolder() {
		return false;
	}
	
	/* (non-Javadoc)
	 * @see oracle.adf.rc.core.CatalogContext#isDynamicFolder()
	 */
	 public boolean isDynamicFolder() {
		return false;
	 }
	 
	 
	/* (non-Javadoc)
	 * @see oracle.adf.rc.core.CatalogContext#getCatalogFolder()
	 */
	public Folder getCatalogFolder() {
		return null;
	}

	/* (non-Javadoc)
	 * @see oracle.adf.rc.core.CatalogContext#getDynamicFolder()
	 */
	public DynamicFolder getDynamicFolder() {
		return null;
	}


    /* (non-Javadoc)
     * @see oracle.adf.rc.core.CatalogContext#getRequestControls()
     */
    public Control[] getRequestControls() throws NamingException {
        return _controls;
    }

	/* (non-Javadoc)
	 * @see oracle.adf.rc.core.CatalogContext#clearRequestControls()
	 */
	public void clearRequestControls() {
		_controls = new Control[0];
	}


	/* inherit javadoc */
	public Object clone() {
		try {
			// The copy is shallow. A clone shares the controls array, schema, provider and the
			// current open flag with this context.
			return super.clone();
		} catch ( CloneNotSupportedException ex ) {
			return null;
		}
	}


	/* ===========================================================================
	 *
	 * Read-Only context.
	 *
	 * ===========================================================================
	 */

	/* inherit javadoc */
	public void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException {
		throwUnsupported("modifyAttributes");
	}

	/* inherit javadoc */
	public void bind(Name name, Object  obj, Attributes attrs) throws NamingException {
		throwUnsupported("bind");
	}

	/* inherit javadoc */
	public void rebind(Name name, Object  obj, Attributes attrs) throws NamingException {
		throwUnsupported("rebind");
	}

	/* inherit javadoc */
	public void unbind(Name name) throws NamingException {
		throwUnsupported("unbind");
	}

	/* inherit javadoc */
	public void rename(Name oldName, Name newName) throws NamingException {
		throwUnsupported("rename");
	}

	/* inherit javadoc */
	public void destroySubcontext(Name name) throws NamingException {
		throwUnsupported("destroySubcontext");
	}

	/* inherit javadoc */
	public DirContext createSubcontext(Name name, Attributes attrs) throws NamingException {
		// Never reached, because throwUnsupported always throws.
		throwUnsupported("createSubcontext");
		return null;
	}

	/* inherit javadoc */
	public DirContext getSchema(Name name) throws NamingException {
		// The schema is built once per instance, on first request, and the name argument is
		// ignored. A clone made before this point builds its own schema.
		if ( _schema == null ) {
			_schema = CatalogUtils.getSchemaContext(getEnvironment());
			initSchema(_schema);
		}
		return _schema;
	}

	/* ===========================================================================
	 *
	 * Searching
	 *
	 * ===========================================================================
	 */


	/* inherit javadoc
	 *
	 * @notes     implemented as a no-op; override if you support searching
	 */
	public NamingEnumeration search(
			Name name, Attributes matchingAttributes,
			String[] attributesToReturn) throws NamingException {

		// The search finds nothing, but it still opens the context, the same as the overriding
		// searches do.
		ensureOpen();
		return new SimpleEnumeration();
	}



	/* inherit javadoc
	 *
	 * @notes     implemented as a no-op; override if you support searching
	 */
	public NamingEnumeration search(
			Name name, String filterExpr,
			Object[] filterArgs, SearchControls cons) throws NamingException {

		ensureOpen();
		return new SimpleEnumeration();
	}
	

	/*
	 * (non-Javadoc)
	 * @see javax.naming.Context#getNameInNamespace()
	 */
	public String getNameInNamespace() throws NamingException {
		throwUnsupported("getNameInNamespace()");
		return null;
	}
	
	/**
	 * Final, so the dispatch cannot change in subclasses. An empty name describes this context;
	 * any other name is handed to the child named by its first component.
	 */
	public final Attributes getAttributes(Name name, String[] attrIds) throws NamingException {
		if (attrIds == null) 
				attrIds = ALL_ATTRIBUTES;
		
		Attributes attrs = null;
		
		if (name.isEmpty()) {
			attrs= getAttributesImpl(attrIds);
		} else {
			attrs = getChildAttributesImpl(name, attrIds);
		}
		
		return attrs;
	}
	
	/**
	 * The name is split at its first component, e.g. "a/b/c" gives child "a" and rest "b/c". The
	 * child then answers for the rest; an empty rest returns the child's own attributes.
	 */
	protected Attributes getChildAttributesImpl(Name name, String [] attrIds) throws NamingException {
		// this is a name at the level below
		Name child = name.getPrefix(1);
		Name rest = name.getSuffix(1);
		DirContext ctx = (DirContext) lookup(child);
		if (ctx == null) throw new NamingException("Child " + child.toString() + " not found.");
		return ctx.getAttributes(rest, attrIds);
		
	}
	
	protected abstract Attributes getAttributesImpl(String []attrIds) throws NamingException;
	/* --------------------------------------------------------------
	 * AbstractDirContext methods
	 * --------------------------------------------------------------
	 */


	/**
	 * Returns the tool tip text for this node.
	 *
	 * @return the catalog reference as text, or the long label if there is none
	 */
	public String getToolTipText() {
	   // Any failure to obtain or print the catalog reference falls back to the long label, so a
	   // tooltip is always produced.
	   CatalogReference catalogRef;
	   try {
	        catalogRef = getCatalogReference();            
	   } catch (NamingException ne) {
	       catalogRef = null;
	   }

       if (catalogRef == null) {
            return getLongLabel();  
        }

        String tip = null;
        try {
            tip = catalogRef.toString();   
        } catch (Exception ex) {
           tip = getLongLabel();
        }
        
 		return tip;
	}

	// helper to get the provider instance for all downstream objects to use
	oracle.jdeveloper.db.adapter.DatabaseProvider getProviderInstance() throws NamingException {
		// The provider is resolved once from the connection manager and repository id in the
		// environment, then cached. Anything other than a DatabaseProvider is rejected with a
		// NamingException.
		if (_dbProvider==null) {
			ConnectionManager connMgr = (ConnectionManager)
					lookupInEnvironment("oracle.adf.rc.connectionManager");

			RepositoryReference reposRef = (RepositoryReference)
                    lookupInEnvironment("oracle.adf.rc.repositoryReference");

			String connId = reposRef.getRepositoryId();

            Object providerObj = connMgr.lookup(connId);
            if (!(providerObj instanceof oracle.jdeveloper.db.adapter.DatabaseProvider))
				throw new NamingException("was expecting DatabaseProvider but got "+((providerObj!=null)?providerObj.getClass().getName():"null"));
			_dbProvider = (oracle.jdeveloper.db.adapter.DatabaseProvider)providerObj;
		}
		return _dbProvider;
	}

	// ensures that openImpl() is called only once for a context
	protected final void ensureOpen() throws NamingException {
		// The flag is set before openImpl runs. An ensureOpen reached from inside openImpl returns
		// at once, and a context whose openImpl threw still counts as open.
		if ( !_open ) {
			_open = true;
			openImpl();
		}
	}
		
	// opens this context - called exactly once
	protected void openImpl() throws NamingException {
	}

	/**
	 * Closes this context if it has been opened.
	 *
	 * @exception javax.naming.NamingException if a naming error occurs
	 */
	public final void close() throws NamingException {
		// The flag is cleared only after closeImpl returns. If closeImpl throws, the context stays
		// open and close can be called again.
		if ( _open ) {
			closeImpl();
			_open = false;
		}
	}

	// closes this context
	protected abstract void closeImpl() throws NamingException;

	/**
	 * Helper for reading environment properties.
	 *
	 * @param key a non-null String
	 *
	 * @return a possibly null value
	 * 
	 * @exception javax.naming.NamingException if a naming error occurs
	 */
	protected final Object lookupInEnvironment(String key) throws NamingException {
		// Returns null when the key is absent.
		Hashtable env = getEnvInternal();
		return env.get(key);
	}



	/* --------------------------------------------------------------
	 * class methods
	 * --------------------------------------------------------------
	 */

	// initializes the schema -- subclasses
	// may override to create any local attributes
	protected static void initSchema(DirContext schema)
					throws NamingException {
		// Binds the five shared descriptors. A subclass override that adds local attributes should
		// still bind these.
		initAttr(schema, TITLE_DESCRIPTOR);
		initAttr(schema, TYPE_DESCRIPTOR);
        initAttr(schema, IDENTIFIER_DESCRIPTOR);
        initAttr(schema, SOURCE_ID_DESCRIPTOR);
		initAttr(schema, URL_DESCRIPTOR);
	}



	// utility method to bind an attribute
	protected static void initAttr(DirContext schema,
								   AttributeDescriptor desc)
					throws NamingException {
		// Descriptors are bound under "attributes/<id>", e.g. "attributes/Title".
		schema.bind("attributes/" + desc.getId(), desc);
	}

	// utility method to throw unsupported operation exceptions
	static void throwUnsupported(String operation)
										throws OperationNotSupportedException {
		// The operation name fills the {0} slot of the bundle's UNSUPPORTED_OPERATION message.
		throw new OperationNotSupportedException(
				MessageFormat.format(BUNDLE.getString("UNSUPPORTED_OPERATION"),
				operation));
	}
	

	// utility method to construct a naming exception from another exception
	static NamingException newNamingException(String explanation,
											  Throwable cause)
											  {

		// The cause is kept so the original stack trace travels with the naming exception.
		NamingException ne = new NamingException(explanation);
		ne.initCause(cause);
		return ne;
	}

	/* (non-Javadoc)
	 * @see javax.naming.Context#list(javax.naming.Name)
	 */
	public final NamingEnumeration list(Name name) throws NamingException {
		// get filtering information:
		ensureOpen();
		// The filter comes from this context's controls. A listing delegated to a child below uses
		// the child's own controls instead.
		FilterControl filterControl = getFilterControl();
		String filter=null;
		if (filterControl!=null) {
			filter= filterControl.getExpression();
		}

		// list or list at lower level depending on whether name is empty ..
		NamingEnumeration ne = null;
		// An empty name lists this context; otherwise the listing is done by the child named by
		// the first component.
		if (name.isEmpty()) 
			ne = listImpl(filter);
		else {
			// this is a name at the level below
			Name child = name.getPrefix(1);
			Name rest = name.getSuffix(1);
			DirContext ctx = (DirContext) lookup(child);
			if (ctx == null) throw new NamingException("Schema " + child.toString() + " not found.");
			ne = ctx.list(rest);
		}
		return ne;
		
	}
	
	private FilterControl getFilterControl() {
		// find filter control (control type 1)
		for (int i=0; i< _controls.length; i++) {
		// The first filter control wins; any later ones are ignored.
		if (_controls[i].getControlType()==1) {
				return (FilterControl)_controls[i];
			}
		}
		return null;
	}
	

	/* (non-Javadoc)
	 * @see javax.naming.Context#listBindings(javax.naming.Name)
	 */
	public final NamingEnumeration listBindings(Name name) throws NamingException {
		// get filtering information:
		ensureOpen();
		FilterControl filterControl = getFilterControl();
		String filter=null;
		if (filterControl!=null) {
			filter= filterControl.getExpression();
		}

		// listBindings or listBindings at lower level depending on whether name is empty ..
		NamingEnumeration ne = null;
		if (name.isEmpty()) 
			ne = listBindingsImpl(filter);
		else {
			// this is a name at the level below
			Name child = name.getPrefix(1);
			Name rest = name.getSuffix(1);
			DirContext ctx = (DirContext) lookup(child);
			if (ctx == null) throw new NamingException("Schema " + child.toString() + " not found.");
			ne = ctx.listBindings(rest);
		}
		return ne;
	}

	/* (non-Javadoc)
	 * @see javax.naming.Context#lookup(javax.naming.Name)
	 */
	public final Object lookup(Name name) throws NamingException {
		// If name empty, return context clone
		if (name.isEmpty()) 
			return this.clone();
		// An empty name returns a clone before the context is opened; every other lookup opens it
		// first.
		ensureOpen();
		return lookupImpl(name);
	}
	
	protected Object lookupImpl(Name name) throws NamingException {
		// if this name is a component below, then
		// delegate the lookup
		Name child = name.getPrefix(1);
		// E.g. "a/b" resolves child "a" and then looks up "b" inside it; a single component
		// returns the child context itself.
		Name rest = name.getSuffix(1);
		DirContext ctx= lookupChildContext(child);
		if(null == ctx) {
			throw new NamingException("Context " + child.toString() + " not found.");
		}
		return rest.size() > 0 ? ctx.lookup(rest) : ctx;
	}
	
	protected abstract DirContext lookupChildContext(Name name) throws NamingException;
	
	protected NamingEnumeration listImpl(String filter) throws NamingException {
		return new SimpleEnumeration();
	}
	
	protected NamingEnumeration listBindingsImpl(String filter) throws NamingException {
		return new SimpleEnumeration();
	}

	
	public NamingEnumeration list(String name) throws NamingException {
		return list(new CompositeName(name));
	}

	public NamingEnumeration listBindings(String name) throws NamingException {
		return listBindings(new CompositeName(name));
	}
	
	// enumeration helpers
	protected NamingEnumeration createEnumeration() throws NamingException {
		
		// find sort control (control type 2)
		NamingEnumeration ne = null;
		// The first sort control (type 2) decides the order, by primary then secondary attribute
		// id. Without one, items keep the order in which they were added.
		Control[] controls = getRequestControls();
		
		for (int i=0;i<controls.length;i++) {
			if (controls[i].getControlType()==2) {
				SortControl sc = (SortControl)controls[i];
				
				// These descriptors carry only the attribute ids that the comparator needs.
				AttributeDescriptor ad1= new AttributeDescriptor();
				AttributeDescriptor ad2= new AttributeDescriptor();
				
				ad1.setId(sc.getPrimaryAttributeId());
				ad2.setId(sc.getSecondaryAttributeId());
				
				ResourceComparator rc = new ResourceComparator(ad1, ad2, sc.isAscending());
				
				ne = new SortedEnumeration(rc);
				break;
			}
		}
		if (ne==null) ne = new SimpleEnumeration();
		
		return ne;
	}
	
	protected void addObjectToEnum(NamingEnumeration ne, Object obj) {
		// Enumerations of any other type are left unchanged.
		if (ne instanceof SimpleEnumeration) {
			SimpleEnumeration se = (SimpleEnumeration)ne;
			se.addObject(obj);
		}
		else if (ne instanceof SortedEnumeration) {
			SortedEnumeration se = (SortedEnumeration)ne;
			se.add(obj);
		}
	}
	
	protected abstract DBObjectResource getResource();

}
