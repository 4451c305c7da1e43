/*
 * Catalog resource for a database package, reporting the package class, the shared package
 * resource type, and two paths that both put a Spec segment between object type and name.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.SchemaObject;

public class PackageResource extends SchemaObjectResource{
    
    public PackageResource (){}

    protected Class getObjectClass() { 
        return oracle.javatools.db.Package.class;
    }
    
    public String getProviderPath() throws CatalogException{
        SchemaObject obj = (SchemaObject)getDBObject();
        
        // For a package PKG of type T in schema HR this yields HR/T/Spec/PKG.
        return obj.getSchema().getName() + "/" + obj.getType() + "/Spec" + "/" + obj.getName();
    }
    
    public ResourceType getType() throws CatalogException{
        return PackageResourceType.TYPE;
    }
    
    /**
     * A url is a string of the form
     * jdev.cm:schema@database-connection:OBJECTTYPE/Spec:objname
     */
    protected String getUrlPath(){
        SchemaObject obj = (SchemaObject)getDBObject();

        // Uses the schema object's own string form, not its name as getProviderPath does, together
        // with the base repository reference's id.
        String path = new StringBuilder().append("jdev.cm:").
                                          append(obj.getSchema()).append("@").
                                          append(this.getBaseRepositoryRef().getRepositoryId()).append(":").
                                          append(obj.getType()).append("/Spec").
                                          append(":").append(obj.getName()).toString();
        return path;
    }
}
