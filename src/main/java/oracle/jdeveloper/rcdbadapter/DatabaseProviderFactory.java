package oracle.jdeveloper.rcdbadapter;

/**
 * @deprecated Use class oracle.jdeveloper.db.adapter.DatabaseProviderFactory instead.
*/
@Deprecated
public class DatabaseProviderFactory  extends oracle.jdeveloper.db.adapter.DatabaseProviderFactory
{
}
