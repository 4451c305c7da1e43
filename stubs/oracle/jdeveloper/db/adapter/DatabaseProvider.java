// Stand-in for the IDE's database connection description: a set of properties such as user and url.
package oracle.jdeveloper.db.adapter;

import java.sql.SQLException;
import java.util.Properties;

import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

public class DatabaseProvider implements Referenceable {
    private final Properties _properties = new Properties();

    public DatabaseProvider() {
    }

    public void setProperty(String name, String value) {
        _properties.setProperty(name, value);
    }

    public String getProperty(String name) {
        return _properties.getProperty(name);
    }

    public Properties getProperties() {
        return _properties;
    }

    public String getConnectionURL() throws SQLException {
        String url = getProperty("url");
        if (url == null) {
            throw new SQLException("No URL for this connection");
        }
        return url;
    }

    public Attributes getAttributes() {
        Attributes attrs = new BasicAttributes();
        for (String name : _properties.stringPropertyNames()) {
            attrs.put(new BasicAttribute(name, getProperty(name)));
        }
        return attrs;
    }

    public Reference getReference() {
        Reference ref = new Reference(getClass().getName());
        for (String name : _properties.stringPropertyNames()) {
            ref.add(new StringRefAddr(name, getProperty(name)));
        }
        return ref;
    }
}
