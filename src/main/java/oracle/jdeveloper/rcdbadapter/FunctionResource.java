/*
 * Resource for database functions: gives Function as its object class and
 * FunctionResourceType.TYPE as its type.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.Function;

public class FunctionResource extends SchemaObjectResource{
   protected Class getObjectClass(){
     return Function.class;  
   }

   public ResourceType getType() throws CatalogException {
     return FunctionResourceType.TYPE;
   }    
}
