// Stand-in for the IDE database model's java class object.
package oracle.javatools.db;

public class JavaClass extends SchemaObject {
    public JavaClass(String name, Schema schema) {
        super(name, "JAVA CLASS", schema);
    }
}
