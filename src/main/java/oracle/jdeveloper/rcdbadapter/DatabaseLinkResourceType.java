/*
 * Resource type with id DBDATABASELINK, so its bundle keys start with DBDATABASELINK_.
 */
package oracle.jdeveloper.rcdbadapter;

public class DatabaseLinkResourceType extends DatabaseResourceType{
  public final static String ID = "DBDATABASELINK";
  public final static DatabaseResourceType TYPE = new DatabaseLinkResourceType();
   
  public String getId(){
    return ID;  
  }
}
