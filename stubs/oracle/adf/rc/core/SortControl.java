// Stand-in for the host catalog framework's sort control (control type 2).
package oracle.adf.rc.core;

public class SortControl implements Control {
    private final String _primaryAttributeId;
    private final String _secondaryAttributeId;
    private final boolean _ascending;

    public SortControl(String primaryAttributeId, String secondaryAttributeId, boolean ascending) {
        _primaryAttributeId = primaryAttributeId;
        _secondaryAttributeId = secondaryAttributeId;
        _ascending = ascending;
    }

    public String getPrimaryAttributeId() {
        return _primaryAttributeId;
    }

    public String getSecondaryAttributeId() {
        return _secondaryAttributeId;
    }

    public boolean isAscending() {
        return _ascending;
    }

    public int getControlType() {
        return 2;
    }
}
