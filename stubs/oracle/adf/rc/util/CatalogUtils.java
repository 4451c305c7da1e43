// Stand-in for the host catalog framework's helpers: attribute schema context, environment checks, messages.
package oracle.adf.rc.util;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;

import oracle.adf.rc.exception.InvalidEnvironmentException;
import oracle.adf.rc.spi.jndi.AbstractDirContext;

public class CatalogUtils {
    /** A new, empty, writable in-memory context. */
    public static DirContext getSchemaContext(Hashtable env) {
        return new SchemaContext(env);
    }

    public static void checkNotNull(String sourceClass, String method, String name, Object value)
        throws InvalidEnvironmentException {
        if (value == null) {
            throw new InvalidEnvironmentException(name, new Object[] { sourceClass, method });
        }
    }

    public static String translateString(String key, String bundleName, Locale locale) {
        return ResourceBundle.getBundle(bundleName, locale).getString(key);
    }

    private static class SchemaContext extends AbstractDirContext {
        private final Map<String, Object> _bindings = new HashMap<>();

        SchemaContext(Hashtable env) {
            super(env);
        }

        public void bind(Name name, Object obj, Attributes attrs) {
            _bindings.put(name.toString(), obj);
        }

        public Object lookup(Name name) throws NamingException {
            Object obj = _bindings.get(name.toString());
            if (obj == null) {
                throw new NameNotFoundException(name.toString());
            }
            return obj;
        }

        public String getNameInNamespace() {
            return "";
        }

        public void close() {
        }
    }
}
