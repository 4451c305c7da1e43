/*
 * Resource for Oracle directories: gives Directory as its object class and
 * DirectoryResourceType.TYPE as its type.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.ora.Directory;

public class DirectoryResource extends SchemaObjectResource{
   protected Class getObjectClass(){
     return Directory.class;  
   }

   public ResourceType getType() throws CatalogException {
     return DirectoryResourceType.TYPE;
   }    
}
