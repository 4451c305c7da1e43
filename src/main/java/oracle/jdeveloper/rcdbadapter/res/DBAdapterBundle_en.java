/*
 * Empty English subclass that inherits every entry and lookup of the base bundle.
 */
package oracle.jdeveloper.rcdbadapter.res;

public class DBAdapterBundle_en extends DBAdapterBundle { }
