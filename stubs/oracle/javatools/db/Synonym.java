// Stand-in for the IDE database model's synonym object.
package oracle.javatools.db;

public class Synonym extends SchemaObject {
    public Synonym(String name, Schema schema) {
        super(name, "SYNONYM", schema);
    }
}
