// Stand-in for the IDE database model's table object.
package oracle.javatools.db;

public class Table extends SchemaObject {
    public Table(String name, Schema schema) {
        super(name, "TABLE", schema);
    }
}
