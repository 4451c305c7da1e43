/*
 * Resource type with id DBJAVASOURCE, so its bundle keys start with DBJAVASOURCE_.
 */
package oracle.jdeveloper.rcdbadapter;

public class JavaSourceResourceType extends DatabaseResourceType{
  public final static String ID = "DBJAVASOURCE";
  public final static DatabaseResourceType TYPE = new JavaSourceResourceType();
    
  public String getId(){
    return ID;
  }
}
