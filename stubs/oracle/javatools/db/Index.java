// Stand-in for the IDE database model's index object.
package oracle.javatools.db;

public class Index extends SchemaObject {
    public Index(String name, Schema schema) {
        super(name, "INDEX", schema);
    }
}
