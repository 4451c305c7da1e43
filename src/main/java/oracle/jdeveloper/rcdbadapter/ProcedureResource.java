/*
 * Catalog resource for database procedures that gives the inherited schema-object handling
 * Procedure as its object class and the shared procedure type.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.Procedure;

public class ProcedureResource extends SchemaObjectResource{
    
    public ProcedureResource (){        
    }

    protected Class getObjectClass() { 
        return Procedure.class;
    }

    public ResourceType getType() throws CatalogException{
        return ProcedureResourceType.TYPE;
    } 
}
