// Stand-in for the IDE database model's schema.
package oracle.javatools.db;

public class Schema extends SystemObject {
    public Schema(String name) {
        super(name, "SCHEMA");
    }
}
