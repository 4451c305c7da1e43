// Stand-in for the IDE database model's database link object.
package oracle.javatools.db.ora;

import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;

public class DatabaseLink extends SchemaObject {
    public DatabaseLink(String name, Schema schema) {
        super(name, "DATABASE LINK", schema);
    }
}
