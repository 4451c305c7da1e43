/*
 * Resource type for database schemas, identified as DBSCHEMA through one shared static instance.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.resource.ResourceType;

public class SchemaResourceType
  extends DatabaseResourceType
{
  public static final String SCHEMA_TYPE = "DBSCHEMA";
  public static final ResourceType TYPE = new SchemaResourceType();

  public String getId()
  {
    return SCHEMA_TYPE;
  }
}
