package oracle.jdeveloper.rcdbadapter;

/**
 * Bundle keys start with DBDIRECTORY_, for example DBDIRECTORY_ICON_SMALL.
 */
public class DirectoryResourceType extends DatabaseResourceType{
    public final static String DIR_ID = "DBDIRECTORY";
    public final static DatabaseResourceType TYPE = new DirectoryResourceType();
    
    public String getId(){
      return DIR_ID;
    }
}
