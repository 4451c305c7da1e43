// Stand-in for the IDE database model's trigger object.
package oracle.javatools.db;

public class Trigger extends SchemaObject {
    public Trigger(String name, Schema schema) {
        super(name, "TRIGGER", schema);
    }
}
