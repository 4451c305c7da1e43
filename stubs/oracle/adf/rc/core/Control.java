// Stand-in for the host catalog framework's request control.
package oracle.adf.rc.core;

public interface Control {
    int getControlType();
}
