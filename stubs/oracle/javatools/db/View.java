// Stand-in for the IDE database model's view object.
package oracle.javatools.db;

public class View extends SchemaObject {
    public View(String name, Schema schema) {
        super(name, "VIEW", schema);
    }
}
