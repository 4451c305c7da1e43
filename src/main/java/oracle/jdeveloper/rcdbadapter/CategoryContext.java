/*
 * A read-only JNDI context for one category of database objects, such as tables, inside a schema
 * resource. Lookups pass the name to the Database as an object name and wrap the result with
 * DBResourceFactory. Listings fetch the category's objects, keep those matching the filter-control
 * predicate, order them through createEnumeration (sorted when a sort control is set) and turn
 * them into Bindings or NameClassPairs. Both searches list bindings first and then apply their own
 * filter. Closing drops the database reference, after which openImpl refuses to reopen.
 */
package oracle.jdeveloper.rcdbadapter;

import java.util.Collection;
import java.util.Hashtable;

import javax.naming.Binding;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.swing.Icon;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.query.Predicate;
import oracle.adf.rc.query.QueryParser;
import oracle.adf.rc.util.SimpleEnumeration;
import oracle.ide.db.DBTypeDisplayRegistry;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectCriteria;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SystemObject;

/**
 * Catalog context listing the database objects of one category in a schema.
 */
public class CategoryContext extends AbstractDirContextImpl {


	// instance variables
	private Database _impl;
	/**
	 * Parent schema resource; its name and database object scope every lookup, listing and path
	 * built here.
	 */
	private SchemaResource _schema;
	private String _category;
	/**
	 * Base references handed to every resource this context creates; getCatalogReference does not
	 * read them.
	 */
	private CatalogReference _baseCatalogRef = null;
	private RepositoryReference _baseReposRef = null;
	
	/* --------------------------------------------------------------
	 * constructors
	 * --------------------------------------------------------------
	 */

	/**
	 * Constructor.
	 *
	 * @param env the JNDI environment to pass to children or null
	 */
	public CategoryContext(Hashtable env, SchemaResource schema,
				String category, Database impl,
				CatalogReference baseCatalogRef,
				RepositoryReference baseReposRef) {

		// The provider stays null here, so searches resolve it through getProviderInstance from
		// the environment on first use.
		super(env);
		_category = category;
		_impl = impl;
		_schema = schema;
		_baseCatalogRef = baseCatalogRef;
		_baseReposRef = baseReposRef;
	}



	/* --------------------------------------------------------------
	 * Object methods
	 * --------------------------------------------------------------
	 */

	/* inherit javadoc */
	public Object clone() {
		// Lookup of the empty name returns this clone; the base class yields null if cloning is
		// not supported.
		return super.clone();
	}



	/* --------------------------------------------------------------
	 * AbstractDirContext methods
	 * --------------------------------------------------------------
	 */
	/* inherit javadoc */
	public CatalogReference getCatalogReference() throws NamingException {
		// Built from the schema's own reference plus the category, so setCatalogReference does not
		// change the result.
		return new CatalogReference(_schema.getCatalogReference(),
				_category);
	}
	
	/* inherit javadoc */
	public RepositoryReference getRepositoryReference() throws NamingException {
	    return new RepositoryReference(_schema.getRepositoryReference(),
	            _category);
	}

	/* inherit javadoc */
	public void setCatalogReference(CatalogReference newRef) throws NamingException {
		// Affects only resources created afterwards by lookupImpl, listImpl or listBindingsImpl.
		_baseCatalogRef = newRef;
	}
	
	/**
	 * Returns the short display name to use.
	 * <p>
	 * This is taken from the <code>DBTypeDisplayRegistry</code>,
	 * falling back to the category name.
	 *
	 * @return the name to set on this reference
	 */
	public String getShortLabel() {
		// hack for public synonyms + database links
		if (_category.equals("SYNONYM")) {
			// Synonyms and database links owned by PUBLIC get their own display keys; e.g.
			// category "SYNONYM" in schema PUBLIC uses "PUBLIC_SYNONYM", while the link key uses a
			// space, "PUBLIC DATABASE LINK".
			DBObject dbObject = _schema.getDBObject();
			String schema = dbObject.getName();
			if (schema.equals("PUBLIC"))
					return DBTypeDisplayRegistry.getDisplayName("PUBLIC_SYNONYM");
				else
					return DBTypeDisplayRegistry.getDisplayName("SYNONYM");
		} else if (_category.equals("DATABASE LINK")) {
			DBObject dbObject = _schema.getDBObject();
			String schema = dbObject.getName();
			if (schema.equals("PUBLIC"))
					return DBTypeDisplayRegistry.getDisplayName("PUBLIC DATABASE LINK");
				else
					return DBTypeDisplayRegistry.getDisplayName("DATABASE LINK");
		}

		// Falls back to the raw category when the registry has no display name, e.g. an
		// unregistered category "FOO" shows as "FOO".
		String label = DBTypeDisplayRegistry.getDisplayName(_category);
		if (label!=null) return label;
		
		return _category;
	}

	/**
	 * Returns the long display name to use.
	 *
	 * This is the same as the short display name.
	 *
	 * @return the name to set on this reference
	 */
	public String getLongLabel() {
		return getShortLabel();
	}



	/**
	 * Returns the icon to use.
	 *
	 * @return the icon to set on the container
	 */
	public Icon getIcon() {
		return DBTypeDisplayRegistry.getFolderIcon(_category);
	}


	/* --------------------------------------------------------------
	 * Searching
	 * --------------------------------------------------------------
	 */


	/* inherit javadoc */
	public NamingEnumeration search(
			Name name, Attributes matchingAttributes,
			String[] attributesToReturn) throws NamingException {

		ensureOpen();
		DBAttributeFilter filter =
		new DBAttributeFilter(getProviderInstance(), matchingAttributes);
		
		// Matches are collected into an enumeration from createEnumeration, so a sort control
		// orders the results.
		NamingEnumeration results = createEnumeration();
		// listBindings also applies any filter-control expression, so a result must pass both that
		// predicate and matchingAttributes.
		NamingEnumeration ne = listBindings(name);
		while (ne.hasMore()) {
			Binding b = (Binding)ne.next();
			
			DBObjectResource current = (DBObjectResource) b.getObject();
			if (filter.accept(current)) {
				SearchResult result = new SearchResult(current.getName(),
												current, current.getAttributes());
				addObjectToEnum(results, result);
			}
		}
		return results;
	}



	/* inherit javadoc */
	public NamingEnumeration search(
			Name name, String filterExpr,
			Object[] filterArgs, SearchControls cons) throws NamingException {
		// Same flow as the attribute search, but objects are tested against the parsed expression
		// with its arguments.
		ensureOpen();
		// parse query - get the predicate
		DBExpressionFilter filter =
				new DBExpressionFilter(getProviderInstance(), filterExpr, filterArgs);
		
		NamingEnumeration results = createEnumeration();
		NamingEnumeration ne = listBindings(name);		
		while (ne.hasMore()) {
			Binding b = (Binding)ne.next();
			
			DBObjectResource current = (DBObjectResource) b.getObject();
			if (filter.accept(current)) {
				SearchResult result = new SearchResult(current.getName(),
												current, current.getAttributes());
				addObjectToEnum(results, result);
			}
		}

		return results;
	}
	
		
	/* --------------------------------------------------------------
	 * AbstractDirContextImpl methods
	 * --------------------------------------------------------------
	 */

	/* inherit javadoc */
	protected void openImpl() throws NamingException {
		// cannot reopen closed context
		if ( _impl == null )
			throw new NamingException("Cannot reopen closed context");

	}



	/* inherit javadoc */
	protected void closeImpl() throws NamingException {
		// With the database reference gone, the next ensureOpen after close calls openImpl, which
		// throws.
		_impl = null;
	}



	/* inherit javadoc */
	protected DirContext lookupChildContext(Name name) throws NamingException {
		// Children are resolved directly in lookupImpl below, so no child context is returned
		// here.
		return null;
	}

	
	protected Object lookupImpl(Name name) throws NamingException {
		// return the child
		SchemaObject obj= null;
		try {
			// The whole name string is used as one object name, e.g. name "EMP" fetches object EMP
			// of this category in the schema; database errors surface as CatalogException.
			obj = _impl.getObject(_category,
							(Schema) _schema.getDBObject(), name.toString());	
		} catch (DBException ex) {
			throw new CatalogException(ex);
		}
		
		return DBResourceFactory.createResource(_impl, obj, _baseCatalogRef, _baseReposRef);
	}

	/* inherit javadoc */
	protected NamingEnumeration listBindingsImpl(String filter) throws NamingException {
		// Two stages: resources first go into a possibly sorted enumeration, which is then drained
		// in order into a plain one of Bindings keyed by object name.
		NamingEnumeration results = new SimpleEnumeration();
		NamingEnumeration ne = createEnumeration();
		try {
			Predicate pred = null;
			if (filter!=null) {
				pred = QueryParser.parse(filter);
			}
			// The criteria restrict listing to this one category within the parent schema.
			DBObjectCriteria dbc =
				DBObjectCriteria.createCriteria(new String [] {_category},
				(Schema) _schema.getDBObject(), null);
			Collection<SystemObject> listObjs = getProvider().listObjects(dbc);
			SystemObject[] objs = listObjs.toArray(
				new SystemObject[listObjs.size()]);
			for (int i = 0; i < objs.length; i++) {

				SystemObject obj = objs[i];
				// Objects the factory cannot wrap are skipped here, whereas in listImpl a wrapping
				// failure propagates.
				try {
					DBObjectResource res =
						DBResourceFactory.createResource(_impl, obj, _baseCatalogRef, _baseReposRef);
					// With no filter control every wrapped object is kept.
					if (pred==null || pred.evaluate(res.getAttributes()) ) {
						addObjectToEnum(ne, res);
					}
				} catch (CatalogException ex) {
					// objects that cannot be wrapped are skipped
				}
			}
		} catch (DBException e) {
			throw new CatalogException(e);
		}
		
		while (ne.hasMore()) {
			DBObjectResource res = (DBObjectResource)ne.next();
			String name = res.getDBObject().getName();
			Binding b = new Binding(name, res);
			addObjectToEnum(results, b);
		}
		
		return results;
		
	}


	/* inherit javadoc */
	protected NamingEnumeration listImpl(String filter) throws NamingException {
		NamingEnumeration results = new SimpleEnumeration();

		// sorted or plain enumeration, depending on the request controls
		NamingEnumeration ne = createEnumeration();
		
		// if a filter is defined, use it
		try {
			Predicate pred = null;
			if (filter!=null) {
				pred = QueryParser.parse(filter);
			}
			
			// Fetches through the Database directly rather than through criteria as
			// listBindingsImpl does.
			SchemaObject[] objs = _impl.listObjects(new String[] {_category},
							(Schema) _schema.getDBObject());
			
			for (int i = 0; i < objs.length; i++) {
				SchemaObject object = objs[i];
				  // apply the predicate
				boolean match=true;
				// A resource is built for every object even though only names are returned,
				// because the predicate is evaluated on the resource's attributes.
				DBObjectResource res = DBResourceFactory.createResource(_impl,
							object, _baseCatalogRef, _baseReposRef);
				if (pred!=null) {
					match = pred.evaluate(res.getAttributes());
				}
				if (match) addObjectToEnum(ne, res);  
			}
		} catch (DBException e) {
			throw new CatalogException(e);
		}
		
		while (ne.hasMore()) {
			DBObjectResource res = (DBObjectResource)ne.next();
			DBObject object = res.getDBObject();
			String name = object.getName();
			// The class name comes from the factory's resource class for the object, not from the
			// wrapped resource instance.
			NameClassPair ncp = new NameClassPair(name,
					DBResourceFactory.getResourceClass(object).getName());

			addObjectToEnum(results, ncp);
		}

		return results;
	}


	/* (non-Javadoc)
	 * @see oracle.adf.rc.spi.jndi.AbstractDirContext#getAttributes()
	 */
	public Attributes getAttributes() throws CatalogException {
		// Title here is the display label and Identifier the catalog reference text, unlike
		// getAttributesImpl, which reports the raw category and a path.
		Attributes attrs = new BasicAttributes();
		
		try {
			attrs.put(new BasicAttribute("Title", getShortLabel()));
			
			CatalogReference cr = getCatalogReference();
			String catRef = null;
			try {
				catRef = cr.toString();
			} 
			// in case catalog reference toString() is not robust
			catch (NullPointerException ex) {
				// An empty identifier is used when the reference cannot render itself.
				catRef ="";
			}
			attrs.put(new BasicAttribute("Identifier", catRef));
		} catch (NamingException ne) {
			throw new CatalogException(ne);
		}
		
		return attrs;
		
	}
	
	
	/**
	 * Reached from the base getAttributes for the empty name, where a null id list has already
	 * become ALL_ATTRIBUTES; only Title, Identifier and SourceIdentifier yield values, so Type or
	 * URL are left out.
	 */
	protected Attributes getAttributesImpl(String [] attrIds) throws NamingException {
		Attributes attrs = new BasicAttributes();
		Hashtable env = getEnvInternal();
		// May be null, in which case SourceIdentifier equals the full path.
		String predefinedPath = (String)env.get("oracle.adf.rc.providerNamespace");
			
		for (int i=0;i<attrIds.length;i++) {
			String id = attrIds[i];
			
			String value = null;
			if ("Title".equals(id)) {
				value = _category;
			} 
			else if ("Identifier".equals(id)) {
				value = getFullPath(); 
			} 
			else if ("SourceIdentifier".equals(id)) {
				String fullPath = getFullPath();
				// E.g. schema "HR", category "TABLE": full path "HR/TABLE"; with base "HR" the
				// source identifier is "/TABLE".
				value = getRelativePath(predefinedPath, fullPath);
			} 
			if (value!=null) {
				attrs.put(new BasicAttribute(id,value));
			}
			
		}
		return attrs;
		
	}
	
	private String getFullPath() throws NamingException {
		return getFullPath(null);
	}
	
	private String getFullPath(String child) throws NamingException {
		String path = _schema.getName() + "/" + _category;
		// A child segment is appended only when non-empty, e.g. "HR/TABLE/EMP".
		if (child != null && child.length() > 0)
			path += "/" + child;
		return path;
	}
	
	// get the relative path
	static String getRelativePath(String base, String path) {
		// The match is a plain text prefix, so base "HR" also strips "HRX/TABLE" to "X/TABLE";
		// path must be non-null.
		if (base!=null && path.startsWith(base)) {
			return path.substring(base.length());
		}
		return path;
	}
	
	protected Attributes getChildAttributesImpl(Name name, String [] attrIds) throws NamingException {
		// look up the name - gets the resource
		Object obj = lookup(name);
		if (!(obj instanceof DBObjectResource)) 
				throw new NamingException("Resource " + name  + " not found.");
		
		Attributes attrs = new BasicAttributes();
		
		DBObjectResource res = (DBObjectResource)obj;
		Attributes childAttrs = res.getAttributes();
				
		// Only requested ids present on the resource are copied, each cloned so changes by the
		// caller leave the resource's set untouched.
		for (int i=0;i<attrIds.length;i++) {
			String id = attrIds[i];
			
			Attribute attr = childAttrs.get(id);
			if (attr!=null) {
				attrs.put((Attribute) attr.clone());
			}
		}
		return attrs;
	}

	/**
	 * A category stands for no single database object, so there is no resource.
	 */
	protected DBObjectResource getResource() {
		return null;
	}
	
	public String getCategory() {
		return _category;
	}
	
	public DBObjectProvider getProvider() {
		// Becomes null once the context is closed.
		return _impl;
	}
}
