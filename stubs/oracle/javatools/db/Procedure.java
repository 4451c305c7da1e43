// Stand-in for the IDE database model's procedure object.
package oracle.javatools.db;

public class Procedure extends SchemaObject {
    public Procedure(String name, Schema schema) {
        super(name, "PROCEDURE", schema);
    }
}
