/*
 * Resource type for database packages, identified by DBPACKAGE; PackageResource returns its shared
 * TYPE instance.
 */
package oracle.jdeveloper.rcdbadapter;

public class PackageResourceType extends DatabaseResourceType{
    public static final String ID = "DBPACKAGE";
    
    public static final DatabaseResourceType TYPE = new PackageResourceType();

    public PackageResourceType(){}

    public String getId(){
        return ID;
    }
}
