// Stand-in for the IDE database model's database: holds in memory the schemas and objects the host adds.
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Database implements DBObjectProvider {
    private final String _connectionName;
    private final String _databaseType;
    private final List<SystemObject> _objects = new ArrayList<>();
    private Schema _defaultSchema;

    public Database(String connectionName, String databaseType) {
        _connectionName = connectionName;
        _databaseType = databaseType;
    }

    /** Host side: adds a schema or an object. */
    public void add(SystemObject object) {
        _objects.add(object);
    }

    /** Host side. */
    public void setDefaultSchema(Schema schema) {
        _defaultSchema = schema;
    }

    public String getConnectionName() {
        return _connectionName;
    }

    public String getDatabaseType() {
        return _databaseType;
    }

    public Schema getDefaultSchema() {
        return _defaultSchema;
    }

    public Schema[] listSchemas() throws DBException {
        return _objects.stream().filter(o -> o instanceof Schema).toArray(Schema[]::new);
    }

    public Schema getSchema(String name) throws DBException {
        return Arrays.stream(listSchemas()).filter(s -> s.getName().equals(name)).findFirst().orElse(null);
    }

    /** The distinct types of the objects other than schemas, in the order first added. */
    public String[] listObjectTypes() {
        Set<String> types = new LinkedHashSet<>();
        for (SystemObject obj : _objects) {
            if (!(obj instanceof Schema)) {
                types.add(obj.getType());
            }
        }
        return types.toArray(new String[0]);
    }

    public String getOrCreateDataType(String type) {
        return Arrays.asList(listObjectTypes()).contains(type) ? type : null;
    }

    public SchemaObject[] listObjects(String[] types, Schema schema) throws DBException {
        List<SchemaObject> found = new ArrayList<>();
        for (SystemObject obj : _objects) {
            if (obj instanceof SchemaObject && matches(obj, types, schema, null)) {
                found.add((SchemaObject) obj);
            }
        }
        return found.toArray(new SchemaObject[0]);
    }

    public SchemaObject getObject(String type, Schema schema, String name) throws DBException {
        for (SystemObject obj : _objects) {
            if (obj instanceof SchemaObject && matches(obj, new String[] { type }, schema, name)) {
                return (SchemaObject) obj;
            }
        }
        return null;
    }

    /** That schema's objects of those types, and the objects of those types that belong to no schema. */
    public Collection<SystemObject> listObjects(DBObjectCriteria criteria) throws DBException {
        List<SystemObject> found = new ArrayList<>();
        for (SystemObject obj : _objects) {
            if (!(obj instanceof Schema)
                && matches(obj, criteria._types, obj instanceof SchemaObject ? criteria._schema : null, criteria._name)) {
                found.add(obj);
            }
        }
        return found;
    }

    public void close() {
    }

    private static boolean matches(SystemObject obj, String[] types, Schema schema, String name) {
        return Arrays.asList(types).contains(obj.getType())
            && (schema == null || schema.getName().equals(((SchemaObject) obj).getSchema().getName()))
            && (name == null || name.equals(obj.getName()));
    }
}
