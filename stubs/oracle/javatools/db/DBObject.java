// Stand-in for the IDE database model's object: anything with a name and a type.
package oracle.javatools.db;

public interface DBObject {
    String getName();

    String getType();
}
