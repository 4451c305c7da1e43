// Stand-in for the IDE database model's java resource object.
package oracle.javatools.db;

public class JavaResource extends SchemaObject {
    public JavaResource(String name, Schema schema) {
        super(name, "JAVA RESOURCE", schema);
    }
}
