package oracle.jdeveloper.rcdbadapter;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Database;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SystemObject;

/**
 *  Factory class responsible for the creation DBObjectResource objects.
 *  Resource classes are registered per object type.<p>
 *  Additional DBObjectResources may be registered with the factory using
 *  the registerResourceClass() method.<p>
 *  If no Resource class is registered for the object's type, one of these
 *  default Resources will be used:
 *  <ul>
 *      <li> SchemaObjectResource, for SchemaObject instances
 *      <li> SystemObjectResource, for SystemObject instances.
 *  </ul>
 */
public class DBResourceFactory {

    /**
     * Maps a DBObject.getType() string to a DBObjectResource subclass. Registering the same type
     * again replaces the earlier class.
     */
    private static Map _typeMap = new HashMap();

    static {

        // Keys must match getType() exactly, including embedded spaces such as "JAVA CLASS".
        registerResourceClass("SCHEMA", SchemaResource.class);
        registerResourceClass("TABLE", TableResource.class);
        registerResourceClass("VIEW", ViewResource.class);
        registerResourceClass("TRIGGER", TriggerResource.class);
        registerResourceClass("PROCEDURE", ProcedureResource.class);
        registerResourceClass("PACKAGE", PackageResource.class);
        registerResourceClass("SEQUENCE", SequenceResource.class);
        registerResourceClass("SYNONYM", SynonymResource.class);
        registerResourceClass("JAVA CLASS", JavaClassResource.class);
        registerResourceClass("JAVA RESOURCE", JavaResourceResource.class);
        registerResourceClass("JAVA SOURCE", JavaSourceResource.class);
        registerResourceClass("INDEX", IndexResource.class);
        registerResourceClass("FUNCTION", FunctionResource.class);
        registerResourceClass("TYPE", TypeResource.class);
        registerResourceClass("DATABASE LINK", DatabaseLinkResource.class);

        registerResourceClass("MATERIALIZED VIEW", MaterializedViewResource.class);
        
        registerResourceClass("MATERIALIZED VIEW LOG", MaterializedViewLogResource.class);
        registerResourceClass("XML SCHEMA", XMLSchemaResource.class);
        registerResourceClass("DIRECTORY", DirectoryResource.class);
        registerResourceClass("TABLESPACE", TablespaceResource.class);
        
    }

    /**
     *  This is the public API used to create an instance of a DBObjectResource.
     *  The type-specific subclass will be instantiated, and the resource
     *  will be "inited" with the impl, and the DBObject.<p>
     *  If an error occurs, the original exception will
     *  be wrapped in a CatalogException.
     */
    public static DBObjectResource createResource(Database impl, DBObject object, CatalogReference baseCatalogRef, RepositoryReference baseReposRef) throws CatalogException {
        // A null object gives a null resource, not an exception, so callers that cast the result
        // must allow for null.
        if (object == null) {
            return null;
        }

        DBObjectResource res = null;
        try {
            Class cls = getResourceClass(object);
            // The class needs an accessible no-arg constructor. Reflection and init failures are
            // wrapped in CatalogException, while a CatalogException passes through unchanged.
            res = (DBObjectResource)cls.newInstance();
            res.init(impl, object, baseCatalogRef, baseReposRef);
            return res;
        } catch (CatalogException ex) { // Rethrow the exception...
            throw ex;        
        } catch (Exception ex) { // Rethrow the exception...
            throw new CatalogException(ex);
        }
    }

    /**
     *  This method returns the Class that will be used to create a
     *  DBObjectResource for a given DBObject. Internally,
     *  a Map is used to associated <resource type string -> DBResource.class>.<p>
     *  If no Resource class has been registered with the type of the given
     *  object, SchemaObjectResource will be returned for SchemaObject types,
     *  and SystemObjectResource will be returned for SystemObject types.
     */
    public static Class getResourceClass(DBObject object) throws CatalogException {
        // A registered class takes precedence over the generic fallbacks. An unregistered type
        // that is neither a SchemaObject nor a SystemObject raises CatalogException.
        Class cls = (Class)_typeMap.get(object.getType());
        if (cls == null) {
          // If there isn't already a specialized Resource subclass created
          // for this object, revert to more generic resource.
          if (object instanceof SchemaObject) {
              cls = SchemaObjectResource.class;
          } else if (object instanceof SystemObject) {
              cls = SystemObjectResource.class;
          } else {
              throw new CatalogException("Cannot find registered Resource for type " + object.getType());
          }
        }
        return cls;
    }

    /**
     *  This method registers Resource classes with this factory by
     *  adding them to the map used by this factory to determine which class
     *  to instantiate for a given DBObject.
     */
    public static void registerResourceClass(String type, Class cls) {
        _typeMap.put(type, cls);
    }

    /**
     * Only static members are used, so instances are never created.
     */
    private DBResourceFactory() {
    }
}
