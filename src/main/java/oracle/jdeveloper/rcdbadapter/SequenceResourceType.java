/*
 * Resource type identified as DBSEQUENCE, exposed through one shared static instance.
 */
package oracle.jdeveloper.rcdbadapter;

public class SequenceResourceType
  extends DatabaseResourceType
{
  public static final String ID = "DBSEQUENCE";
  public static final DatabaseResourceType TYPE = new SequenceResourceType();

  public String getId()
  {
    return ID;
  }

}
