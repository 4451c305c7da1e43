// Stand-in for the host catalog framework's description of one resource attribute.
package oracle.adf.rc.attribute;

public class AttributeDescriptor implements Cloneable {
    private String _id;
    private boolean _searchable;

    public AttributeDescriptor() {
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    public boolean isSearchable() {
        return _searchable;
    }

    public void setSearchable(boolean searchable) {
        _searchable = searchable;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }
}
