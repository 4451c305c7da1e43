/*
 * Resource type for database procedures, identified by DBPROCEDURE; ProcedureResource returns its
 * shared TYPE instance.
 */
package oracle.jdeveloper.rcdbadapter;

public class ProcedureResourceType extends DatabaseResourceType {
    public static final String ID = "DBPROCEDURE";
    
    public static final DatabaseResourceType TYPE = new ProcedureResourceType();

    public ProcedureResourceType(){    
    }

    public String getId(){
        return ID;
    }
}
