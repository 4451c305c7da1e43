/*
 * Binds the schema-object resource handling to Table objects and reports the table resource type
 * for them.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.Table;

public class TableResource
  extends SchemaObjectResource
{
  protected Class getObjectClass()
  {
    return Table.class;
  }

  public ResourceType getType()
      throws CatalogException
  {
    return TableResourceType.TYPE;
  }
}
