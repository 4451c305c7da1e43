// Stand-in for the IDE database model's source of objects.
package oracle.javatools.db;

import java.util.Collection;

public interface DBObjectProvider {
    Collection<SystemObject> listObjects(DBObjectCriteria criteria) throws DBException;
}
