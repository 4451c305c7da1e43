/*
 * Binds the schema-object resource handling to Trigger objects and reports the trigger resource
 * type for them.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.Trigger;

public class TriggerResource
  extends SchemaObjectResource
{
  protected Class getObjectClass()
  {
    return Trigger.class;
  }

  public ResourceType getType()
      throws CatalogException
  {
    return TriggerResourceType.TYPE;
  }
}
