// Stand-in for the IDE database model's query: object types, a schema and an optional name.
package oracle.javatools.db;

public class DBObjectCriteria {
    final String[] _types;
    final Schema _schema;
    final String _name;

    private DBObjectCriteria(String[] types, Schema schema, String name) {
        _types = types;
        _schema = schema;
        _name = name;
    }

    /** A null name matches any name. */
    public static DBObjectCriteria createCriteria(String[] types, Schema schema, String name) {
        return new DBObjectCriteria(types, schema, name);
    }
}
