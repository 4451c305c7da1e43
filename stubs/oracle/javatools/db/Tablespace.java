// Stand-in for the IDE database model's tablespace (it belongs to no schema).
package oracle.javatools.db;

public class Tablespace extends SystemObject {
    public Tablespace(String name) {
        super(name, "TABLESPACE");
    }
}
