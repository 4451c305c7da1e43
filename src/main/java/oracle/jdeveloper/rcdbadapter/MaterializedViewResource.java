/*
 * Resource for Oracle materialized views: gives MaterializedView as its object class and
 * MaterializedViewResourceType.TYPE as its type.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.ora.MaterializedView;

public class MaterializedViewResource extends SchemaObjectResource{
   protected Class getObjectClass(){
     return MaterializedView.class;  
   }

   public ResourceType getType() throws CatalogException {
     return MaterializedViewResourceType.TYPE;
   }    
}
