/*
 * Binds the system-object resource handling to Tablespace objects and reports the tablespace
 * resource type for them.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.Tablespace;

public class TablespaceResource
  extends SystemObjectResource
{
   public ResourceType getType()
    throws CatalogException
  {
    return TablespaceResourceType.TYPE;
  }
  
  protected Class getObjectClass() {
    return Tablespace.class;
  }
}
