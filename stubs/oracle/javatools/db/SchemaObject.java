// Stand-in for the IDE database model's object that belongs to a schema.
package oracle.javatools.db;

public class SchemaObject extends SystemObject {
    private final Schema _schema;

    public SchemaObject(String name, String type, Schema schema) {
        super(name, type);
        _schema = schema;
    }

    public Schema getSchema() {
        return _schema;
    }
}
