/*
 * Resource type with id DBMATERIALIZEDVIEW, so its bundle keys start with DBMATERIALIZEDVIEW_.
 */
package oracle.jdeveloper.rcdbadapter;

public class MaterializedViewResourceType extends DatabaseResourceType{
  public final static String ID = "DBMATERIALIZEDVIEW";
  public final static DatabaseResourceType TYPE = new MaterializedViewResourceType();
  
  public String getId(){
    return ID;
  }
}
