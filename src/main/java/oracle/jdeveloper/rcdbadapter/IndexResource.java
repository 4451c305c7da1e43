/*
 * Resource for database indexes: gives Index as its object class and IndexResourceType.TYPE as its
 * type.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.Index;

public class IndexResource extends SchemaObjectResource{
   protected Class getObjectClass(){
     return Index.class;  
   }

   public ResourceType getType() throws CatalogException {
     return IndexResourceType.TYPE;
   }    
}
