/*
 * Describes the database connection type: a fixed id and a display name and description translated
 * from DBAdapterBundle for a given locale. Three isInstanceOf overloads check a connection, class
 * or class name against oracle.jdeveloper.db.adapter.DatabaseProvider.
 */
package oracle.jdeveloper.rcdbadapter;

import java.util.Locale;

import javax.naming.Referenceable;

import oracle.adf.rc.util.CatalogUtils;
import oracle.adf.share.connection.ConnectionType;

public final class DatabaseConnectionType implements ConnectionType{
  private static final String DB_CONN_ID = "DatabaseProvider";
  private static final String RESOURCE_BUNDLE = "oracle.jdeveloper.rcdbadapter.res.DBAdapterBundle";
  private static final String NAME_KEY = "PROVIDER_NAME";
  private static final String DESCRIPTION_KEY = "PROVIDER_DESCRIPTION";    

  public DatabaseConnectionType(){
  }    

  public String getId(){
    return DB_CONN_ID;  
  }    

  public String getDisplayName(Locale locale) {
    return CatalogUtils.translateString(NAME_KEY, RESOURCE_BUNDLE, locale);
  }    
    
  public String getDescription(Locale locale){
    return CatalogUtils.translateString(DESCRIPTION_KEY, RESOURCE_BUNDLE, locale);
  }

  public boolean isInstanceOf(Referenceable conn){       
    return conn instanceof oracle.jdeveloper.db.adapter.DatabaseProvider;   
  }
    
  public boolean isInstanceOf(Class connectionCls)
  {
    // DatabaseProvider and its subclasses, such as the deprecated rcdbadapter DatabaseProvider,
    // as the Referenceable overload accepts them.
    return connectionCls != null && (oracle.jdeveloper.db.adapter.DatabaseProvider.class).isAssignableFrom(connectionCls);   
  }
    
  public boolean isInstanceOf(String connectionClsName)
  {
      // Only the exact name matches, so a subclass name such as the deprecated rcdbadapter
      // DatabaseProvider gives false, unlike the Class overload.
      return (oracle.jdeveloper.db.adapter.DatabaseProvider.class).getName().equals(connectionClsName);
  }

  public String getADFConnectionsChildMBeanImplementor(){
    // No child MBean implementor is supplied for this type.
    return null;  
  }
}
