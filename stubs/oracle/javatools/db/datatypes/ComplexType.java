// Stand-in for the IDE database model's type object.
package oracle.javatools.db.datatypes;

import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;

public class ComplexType extends SchemaObject {
    public ComplexType(String name, Schema schema) {
        super(name, "TYPE", schema);
    }
}
