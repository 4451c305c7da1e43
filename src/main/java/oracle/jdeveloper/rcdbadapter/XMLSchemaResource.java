/*
 * Binds the schema-object resource handling to XMLSchema objects and reports the XML schema
 * resource type for them.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.ora.XMLSchema;

public class XMLSchemaResource
  extends SchemaObjectResource
{
  protected Class getObjectClass()
  {
    return XMLSchema.class;
  }
  
  public ResourceType getType()
      throws CatalogException
  {
    return XMLSchemaResourceType.TYPE;
  }
}
