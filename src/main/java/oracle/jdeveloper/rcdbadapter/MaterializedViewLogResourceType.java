/*
 * Resource type with id DBMATERIALIZEDVIEWLOG, so its bundle keys start with
 * DBMATERIALIZEDVIEWLOG_.
 */
package oracle.jdeveloper.rcdbadapter;

public class MaterializedViewLogResourceType extends DatabaseResourceType{
   public final static String ID = "DBMATERIALIZEDVIEWLOG";
   public final static DatabaseResourceType TYPE = new MaterializedViewLogResourceType();
   
   public String getId(){
      return ID;
   }
}
