/*
 * Resource type identified as DBVIEW, exposed through one shared static instance.
 */
package oracle.jdeveloper.rcdbadapter;

public class ViewResourceType
  extends DatabaseResourceType
{
  public static final String VIEW_ID = "DBVIEW";
  public static final DatabaseResourceType TYPE = new ViewResourceType();

  public String getId()
  {
    return VIEW_ID;
  }

}
