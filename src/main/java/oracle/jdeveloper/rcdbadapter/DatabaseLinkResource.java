/*
 * Resource for Oracle database links: gives DatabaseLink as its object class and
 * DatabaseLinkResourceType.TYPE as its type.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.ora.DatabaseLink;

public class DatabaseLinkResource extends SchemaObjectResource{
   protected Class getObjectClass(){
     return DatabaseLink.class;  
   }

   public ResourceType getType() throws CatalogException {
     return DatabaseLinkResourceType.TYPE;
   }    
}
