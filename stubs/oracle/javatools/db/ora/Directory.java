// Stand-in for the IDE database model's directory object.
package oracle.javatools.db.ora;

import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;

public class Directory extends SchemaObject {
    public Directory(String name, Schema schema) {
        super(name, "DIRECTORY", schema);
    }
}
