/*
 * Resource for database Java classes: gives JavaClass as its object class and
 * JavaClassResourceType.TYPE as its type.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.JavaClass;

public class JavaClassResource extends SchemaObjectResource{
   protected Class getObjectClass(){
     return JavaClass.class;  
   }

   public ResourceType getType() throws CatalogException {
     return JavaClassResourceType.TYPE;
   }    
}
