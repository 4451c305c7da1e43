/*
 * Resource type with id DBFUNCTION, so its bundle keys start with DBFUNCTION_.
 */
package oracle.jdeveloper.rcdbadapter;

public class FunctionResourceType extends DatabaseResourceType{
  public final static String ID = "DBFUNCTION";
  public final static DatabaseResourceType TYPE = new FunctionResourceType();
  
  public String getId(){
    return ID;
  }
}
