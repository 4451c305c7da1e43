/*
 * Resource type identified as DBSYNONYM, exposed through one shared static instance.
 */
package oracle.jdeveloper.rcdbadapter;

public class SynonymResourceType
  extends DatabaseResourceType
{
  public static final String ID = "DBSYNONYM";
  public static final DatabaseResourceType TYPE = new SynonymResourceType();

  public String getId()
  {
    return ID;
  }

}
