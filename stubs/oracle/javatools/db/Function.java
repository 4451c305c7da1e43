// Stand-in for the IDE database model's function object.
package oracle.javatools.db;

public class Function extends SchemaObject {
    public Function(String name, Schema schema) {
        super(name, "FUNCTION", schema);
    }
}
