// Stand-in for the host catalog framework's dynamic folder.
package oracle.adf.rc.catalog;

public interface DynamicFolder {
}
