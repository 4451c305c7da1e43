// Stand-in for the IDE's registry of database type names and icons; it has no display names registered.
package oracle.ide.db;

import javax.swing.Icon;

import oracle.javatools.icons.OracleIcons;

public class DBTypeDisplayRegistry {
    public static String getDisplayName(String type) {
        return type;
    }

    public static Icon getFolderIcon(String type) {
        return OracleIcons.getIcon("folder.png");
    }
}
