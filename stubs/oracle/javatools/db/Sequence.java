// Stand-in for the IDE database model's sequence object.
package oracle.javatools.db;

public class Sequence extends SchemaObject {
    public Sequence(String name, Schema schema) {
        super(name, "SEQUENCE", schema);
    }
}
