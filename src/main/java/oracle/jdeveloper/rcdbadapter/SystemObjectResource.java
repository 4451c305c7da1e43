package oracle.jdeveloper.rcdbadapter;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.javatools.db.SystemObject;

/**
 * <p><strong>Title:</strong><br>
 * SystemObjectResource</p>
 * 
 * <p><strong>Description:</strong><br>
 * Defines an database system object that is accessible via a repository
 * name by a repository reference.</p>
 */
public class SystemObjectResource 
  extends DBObjectResource
{
  //
  // Private Members
  //
  private Attributes m_attrs;
  private CatalogReference m_catalogRef = null;

  /*
  * Get the system object's provider path.
  *
  * @return the provider path
  */
  public String getProviderPath() throws CatalogException
  {
    // For example, type TABLESPACE and name USERS give "TABLESPACE/USERS", with no schema part.
    return getDBObject().getType() + "/" + getDBObject().getName();
  }

  /**
   * Returns a high-level view of the attributes of this resource.
   * 
   * @return The attributes of this resource.
   * @exception CatalogException on error.
   */
  public Attributes getAttributes() throws CatalogException 
  {
    try
    {
      // Built once and cached, so a later setCatalogReference does not change Identifier.
      if (m_attrs == null)
      {    
        m_attrs = new BasicAttributes();
        m_attrs.put(new BasicAttribute("Title", getDBObject().getName()));
        CatalogReference cr = getCatalogReference();
        String catRef = null;
        // If the catalog reference is null, Identifier is set to an empty string and building goes
        // on.
        try
        {
          catRef = cr.toString();
        }
        catch (NullPointerException ex) 
        {
          catRef = "";
        }
        m_attrs.put(new BasicAttribute("Identifier", catRef));
        m_attrs.put(new BasicAttribute("SourceIdentifier", "adfrc:"+getRepositoryReference().getRepositoryId()+":"+getAbsolutePath()));
        m_attrs.put(new BasicAttribute("Type", getType().getId()));
        String path = getUrlPath();
        m_attrs.put(new BasicAttribute("URL", path));
      }
    }
    catch (NamingException ne)
    {
      // Naming failures from reference lookups reach callers as CatalogException.
      throw new CatalogException(ne);
    }
    return m_attrs;
  }

  /**
   * Defines the catalog reference for this resource.  
   * 
   * @return The catalog reference for this resource.
   */
  public CatalogReference getCatalogReference() throws NamingException
  {
    // This is computed once; a reference passed to setCatalogReference is kept as it is.
    if (m_catalogRef == null)
    {
      // Split the base repository path from this 
      // resource's repository canonical name
      String baseReposPath = getBaseRepositoryRef().getRepositoryPath().toString();
      // Removes the base repository path from the absolute path to get the part under the base
      // catalog.
      String relativePath = CategoryContext.getRelativePath(baseReposPath, getAbsolutePath());
      m_catalogRef = new CatalogReference(getBaseCatalogRef(), relativePath);
    }
    return m_catalogRef;
  }

  /**
   * Defines the repository reference for this resource.  
   * 
   * @return The repository reference for this resource.
   */
  public RepositoryReference getRepositoryReference() throws NamingException
  {
    return new RepositoryReference(getBaseRepositoryRef().getRepositoryId(), getAbsolutePath());
  }

  /**
   * Sets the catalog reference.
   * 
   * @param newRef The new catalog reference.
   */
  public void setCatalogReference(CatalogReference newRef) throws NamingException
  { 
    m_catalogRef = newRef;
  }

  protected String getAbsolutePath()
  {
    // getDBObject must return a SystemObject, or this cast throws ClassCastException.
    SystemObject obj =  (SystemObject)getDBObject();
    StringBuffer buf = new StringBuffer(100);
    // The schema slot is always the literal "<null>", keeping the schema/type/name shape. For
    // example: "<null>/TABLESPACE/USERS", or just "<null>" when the type is null.
    buf.append("<null>");
    if (obj.getType() != null)
    {
      buf.append("/");
      buf.append(obj.getType());
      buf.append("/");
      buf.append(obj.getName());
    }
    return buf.toString();
  }
  
  protected String getUrlPath() {
    SystemObject obj = (SystemObject)getDBObject();
    // For example, repository id R1, type TABLESPACE and name USERS give
    // "jdev.cm:<null>@R1:TABLESPACE:USERS".
    String path = "jdev.cm:<null>@" + 
                  getBaseRepositoryRef().getRepositoryId() + ":" + 
                  obj.getType() + ":" + 
                  obj.getName();
    return path;                
  }

}
