/*
 * Resource type identified as DBTYPE, exposed through one shared static instance.
 */
package oracle.jdeveloper.rcdbadapter;

public class TypeResourceType
  extends DatabaseResourceType
{
  public static final String ID = "DBTYPE";
  public static final DatabaseResourceType TYPE = new TypeResourceType();

  public String getId()
  {
    return ID;
  }

}
