// Stand-in for the IDE database model's java source object.
package oracle.javatools.db;

public class JavaSource extends SchemaObject {
    public JavaSource(String name, Schema schema) {
        super(name, "JAVA SOURCE", schema);
    }
}
