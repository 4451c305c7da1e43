/*
 * Resource for database Java sources: gives JavaSource as its object class and
 * JavaSourceResourceType.TYPE as its type.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.JavaSource;

public class JavaSourceResource extends SchemaObjectResource{
   protected Class getObjectClass(){
     return JavaSource.class;  
   }

   public ResourceType getType() throws CatalogException {
     return JavaSourceResourceType.TYPE;
   }    
}
