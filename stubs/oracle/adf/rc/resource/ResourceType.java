// Stand-in for the host catalog framework's resource type.
package oracle.adf.rc.resource;

import java.util.Locale;

import javax.swing.Icon;

public interface ResourceType {
    String getId();

    String getDisplayName(Locale l);

    String getDescription(Locale l);

    Icon getSmallIcon(Resource resource, Locale l);

    Icon getLargeIcon(Resource resource, Locale l);

    String getMimeType(Resource resource);

    boolean isInstanceOf(Resource resource);
}
