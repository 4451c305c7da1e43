package oracle.jdeveloper.rcdbadapter;

/**
 * @deprecated Use class oracle.jdeveloper.db.adapter.DatabaseProvider instead.
*/
@Deprecated
public class DatabaseProvider extends oracle.jdeveloper.db.adapter.DatabaseProvider
{
}
