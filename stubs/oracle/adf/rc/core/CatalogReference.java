// Stand-in for the host catalog framework's catalog reference: a path in the catalog.
package oracle.adf.rc.core;

public class CatalogReference {
    private final String _path;

    /** The root of the catalog. */
    public CatalogReference() {
        _path = "";
    }

    /** The child of parent; a null parent stands for the root. */
    public CatalogReference(CatalogReference parent, String child) {
        String base = parent == null ? "" : parent._path;
        _path = base.isEmpty() ? child : base + "/" + child;
    }

    public String toString() {
        return _path;
    }
}
