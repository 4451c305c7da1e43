/*
 * Resource type with id DBJAVARESOURCE, so its bundle keys start with DBJAVARESOURCE_.
 */
package oracle.jdeveloper.rcdbadapter;

public class JavaResourceResourceType extends DatabaseResourceType{
  public final static String ID = "DBJAVARESOURCE";
  public final static DatabaseResourceType TYPE = new JavaResourceResourceType();
  
  public String getId(){
    return ID;
  }
}
