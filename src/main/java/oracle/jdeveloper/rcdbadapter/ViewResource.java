/*
 * Binds the schema-object resource handling to View objects and reports the view resource type for
 * them.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.View;

public class ViewResource
  extends SchemaObjectResource
{
  protected Class getObjectClass()
  {
    return View.class;
  }

  public ResourceType getType()
    throws CatalogException
  {
    return ViewResourceType.TYPE;
  }
}
