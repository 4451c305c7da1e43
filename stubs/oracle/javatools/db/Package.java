// Stand-in for the IDE database model's package object.
package oracle.javatools.db;

public class Package extends SchemaObject {
    public Package(String name, Schema schema) {
        super(name, "PACKAGE", schema);
    }
}
