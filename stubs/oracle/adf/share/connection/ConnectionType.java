// Stand-in for the host's connection type: one kind of connection the host can hold.
package oracle.adf.share.connection;

import java.util.Locale;

import javax.naming.Referenceable;

public interface ConnectionType {
    String getId();

    String getDisplayName(Locale locale);

    String getDescription(Locale locale);

    boolean isInstanceOf(Referenceable connection);

    boolean isInstanceOf(Class connectionClass);

    boolean isInstanceOf(String connectionClassName);

    String getADFConnectionsChildMBeanImplementor();
}
