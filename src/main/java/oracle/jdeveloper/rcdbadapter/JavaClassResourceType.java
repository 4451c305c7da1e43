/*
 * Resource type with id DBJAVACLASS, so its bundle keys start with DBJAVACLASS_.
 */
package oracle.jdeveloper.rcdbadapter;

public class JavaClassResourceType extends DatabaseResourceType{
  public final static String ID = "DBJAVACLASS";
  public final static DatabaseResourceType TYPE = new JavaClassResourceType();
  
  public String getId(){
    return ID;  
  }
}
