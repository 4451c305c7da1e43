// Stand-in for the IDE database model's materialized view object.
package oracle.javatools.db.ora;

import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;

public class MaterializedView extends SchemaObject {
    public MaterializedView(String name, Schema schema) {
        super(name, "MATERIALIZED VIEW", schema);
    }
}
