/*
 * Resource for database Java resources: gives JavaResource as its object class and
 * JavaResourceResourceType.TYPE as its type.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.JavaResource;

public class JavaResourceResource extends SchemaObjectResource{
   protected Class getObjectClass(){
     return JavaResource.class;  
   }

   public ResourceType getType() throws CatalogException {
     return JavaResourceResourceType.TYPE;    
   }    
}
