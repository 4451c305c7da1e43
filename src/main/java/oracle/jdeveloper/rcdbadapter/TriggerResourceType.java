/*
 * Resource type identified as DBTRIGGER, exposed through one shared static instance.
 */
package oracle.jdeveloper.rcdbadapter;

public class TriggerResourceType
  extends DatabaseResourceType
{
  public static final String TRIGGER_ID = "DBTRIGGER";
  public static final DatabaseResourceType TYPE = new TriggerResourceType();

  public String getId()
  {
    return TRIGGER_ID;
  }
}
