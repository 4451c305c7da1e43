/*
 * Resource type identified as DBTABLE, exposed through one shared static instance.
 */
package oracle.jdeveloper.rcdbadapter;

public class TableResourceType
  extends DatabaseResourceType
{
  public static final String TABLE_ID = "DBTABLE";
  public static final DatabaseResourceType TYPE = new TableResourceType();

  public String getId()
  {
    return TABLE_ID;
  }

}
