/*
 * Resource type for XML schemas, identified as DBXMLSCHEMA through one shared static instance.
 */
package oracle.jdeveloper.rcdbadapter;

public class XMLSchemaResourceType
  extends DatabaseResourceType
{
  public static final String XMLSCHEMA_ID = "DBXMLSCHEMA";
  public static final DatabaseResourceType TYPE = new XMLSchemaResourceType();

  public String getId()
  {
    return XMLSCHEMA_ID;
  }
}
