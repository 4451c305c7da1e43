// Stand-in for the host catalog framework's filter control (control type 1).
package oracle.adf.rc.core;

public class FilterControl implements Control {
    private final String _expression;

    public FilterControl(String expression) {
        _expression = expression;
    }

    public String getExpression() {
        return _expression;
    }

    public int getControlType() {
        return 1;
    }
}
