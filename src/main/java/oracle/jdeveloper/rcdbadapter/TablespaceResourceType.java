/*
 * Resource type for tablespaces, identified as DBTABLESPACE through one shared static instance.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.resource.ResourceType;

public class TablespaceResourceType
  extends DatabaseResourceType
{
  public static final String TABLESPACE_TYPE = "DBTABLESPACE";
  public static final ResourceType TYPE = new TablespaceResourceType();

  public String getId()
  {
    return TABLESPACE_TYPE;
  }
}
