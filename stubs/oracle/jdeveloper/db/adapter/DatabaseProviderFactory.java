// Stand-in for the IDE's database provider factory (the adapter only subclasses it).
package oracle.jdeveloper.db.adapter;

public class DatabaseProviderFactory {
}
