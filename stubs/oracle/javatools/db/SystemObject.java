// Stand-in for the IDE database model's object that belongs to the database itself.
package oracle.javatools.db;

public class SystemObject implements DBObject {
    private final String _name;
    private final String _type;

    public SystemObject(String name, String type) {
        _name = name;
        _type = type;
    }

    public String getName() {
        return _name;
    }

    public String getType() {
        return _type;
    }

    public String toString() {
        return _name;
    }
}
