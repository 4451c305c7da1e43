/*
 * Resource for Oracle materialized view logs: gives MaterializedViewLog as its object class and
 * MaterializedViewLogResourceType.TYPE as its type.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.ora.MaterializedViewLog;

public class MaterializedViewLogResource extends SchemaObjectResource{
   protected Class getObjectClass(){
     return MaterializedViewLog.class;
   }

   public ResourceType getType() throws CatalogException {
     return MaterializedViewLogResourceType.TYPE;
   }    
}
