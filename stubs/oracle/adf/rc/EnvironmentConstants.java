// Stand-in for the host catalog framework's environment constants (the adapter reads the keys as literals).
package oracle.adf.rc;

public interface EnvironmentConstants {
}
