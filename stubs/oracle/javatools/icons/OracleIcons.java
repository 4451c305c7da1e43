// Stand-in for the IDE's icon set: every name gives one blank placeholder icon.
package oracle.javatools.icons;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OracleIcons {
    private static final Icon BLANK = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

    public static Icon getIcon(String name) {
        return BLANK;
    }
}
