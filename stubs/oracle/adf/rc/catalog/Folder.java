// Stand-in for the host catalog framework's catalog folder.
package oracle.adf.rc.catalog;

public interface Folder {
}
