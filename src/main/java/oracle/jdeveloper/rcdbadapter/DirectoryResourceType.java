package oracle.jdeveloper.rcdbadapter;

/**
 * Bundle keys start with DBXMLSCHEMA_, for example DBXMLSCHEMA_ICON_SMALL.
 */
public class DirectoryResourceType extends DatabaseResourceType{
    public final static String DIR_ID = "DBXMLSCHEMA";
    public final static DatabaseResourceType TYPE = new DirectoryResourceType();
    
    public String getId(){
      return DIR_ID;
    }
}
