/*
 * Binds the schema-object resource handling to ComplexType objects and reports the matching
 * resource type for them.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.datatypes.ComplexType;

public class TypeResource
  extends SchemaObjectResource
{
  protected Class getObjectClass()
  {
    return ComplexType.class;
  }

  public ResourceType getType()
      throws CatalogException
  {
    return TypeResourceType.TYPE;
  }
}
