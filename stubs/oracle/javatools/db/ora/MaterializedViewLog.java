// Stand-in for the IDE database model's materialized view log object.
package oracle.javatools.db.ora;

import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;

public class MaterializedViewLog extends SchemaObject {
    public MaterializedViewLog(String name, Schema schema) {
        super(name, "MATERIALIZED VIEW LOG", schema);
    }
}
