/*
 * Base resource type for database objects, with id DBOBJECT unless a subclass overrides getId.
 * Every string and icon lookup builds its bundle key as id + "_" + suffix, so IndexResourceType's
 * display name is read from DBINDEX_DISPLAY_NAME. Bundles are cached per locale and icons per path
 * in static maps. Icons are loaded relative to the bundle's class.
 */
package oracle.jdeveloper.rcdbadapter;

import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.resource.ResourceType;

public class DatabaseResourceType implements ResourceType, Comparable {
    final static DatabaseResourceType TYPE = new DatabaseResourceType();
    
    public final String getDescription(Locale l) {
        return getString("DESCRIPTION", l);
    }

    public final String getDisplayName(Locale locale) {
        return getString("DISPLAY_NAME", locale);
    }

    public Icon getLargeIcon(Resource resource, Locale l) {
        return getIcon("ICON_LARGE", l);
    }

    public Icon getSmallIcon(Resource resource, Locale l) {
        return getIcon("ICON_SMALL", l);
    }

    public final String getMimeType(Resource res) {
        return null;
    }

    protected DatabaseResourceType() {
    }

    protected static ResourceBundle getBundle(Locale l) {
        // A null locale is cached under the null key (HashMap allows it) and loads the bundle for
        // the default locale.
        ResourceBundle b = (ResourceBundle)localeMap.get(l);
        if (b == null) {
            b = l == null ? ResourceBundle.getBundle(bundleClass) :
                            ResourceBundle.getBundle(bundleClass, l);
            localeMap.put(l, b);
        }
        return b;
    }

    protected final String getString(String suffix, Locale l) {
        ResourceBundle b = getBundle(l);
        // ResourceBundle.getString throws MissingResourceException when a key is absent, so each
        // id needs DESCRIPTION, DISPLAY_NAME and icon entries.
        return b.getString(getKey(suffix));
    }

    protected String getKey(String suffix) {
        return getId() + "_" + suffix;
    }

    protected final Icon getIcon(String suffix, Locale l) {
        ResourceBundle b = getBundle(l);
        String path = b.getString(getKey(suffix));
        return getIcon(b, path);
    }

    protected static Icon getIcon(ResourceBundle b,
                                  String path) {
        if (path == null) {
            return null;
        }
        Icon icon = (Icon)iconMap.get(path);
        if (icon == null) {
            Class c = b.getClass();
            URL loc = c.getResource(path);
            // When the path is not found, nothing is cached and null is returned, so the lookup
            // repeats on the next call.
            if (loc != null) {
                icon = new ImageIcon(loc);
                iconMap.put(path, icon);
            }
        }
        return icon;
    }

    public boolean isInstanceOf(Resource res) {
        // A type claims the resources whose type has its id.
        try {
            return getId().equals(res.getType().getId());
        } catch (CatalogException ce) {
            // A resource whose type cannot be read counts as not belonging to this type.
            return false;
        }
    }

    public String getId() {
      return "DBOBJECT";
    }

    private static final String bundleClass =
        "oracle.jdeveloper.rcdbadapter.res.DBAdapterBundle";
    private static Map localeMap = new HashMap();
    private static Map iconMap = new HashMap();

    public int compareTo(Object o) {
        if (o instanceof DatabaseResourceType) {
          DatabaseResourceType type = (DatabaseResourceType) o;
          return getId().compareTo(type.getId());
        }
        else{
          // Objects that are not DatabaseResourceType instances compare as equal.
          return 0;
        }
    }
}
