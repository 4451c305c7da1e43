// Stand-in for the IDE database model's xml schema object.
package oracle.javatools.db.ora;

import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;

public class XMLSchema extends SchemaObject {
    public XMLSchema(String name, Schema schema) {
        super(name, "XML SCHEMA", schema);
    }
}
