/*
 * Resource type with id DBINDEX, so its bundle keys start with DBINDEX_.
 */
package oracle.jdeveloper.rcdbadapter;

public class IndexResourceType extends DatabaseResourceType{
  public final static String ID = "DBINDEX";
  public final static DatabaseResourceType TYPE = new IndexResourceType();
  
  public String getId(){
    return ID;
  }
}
