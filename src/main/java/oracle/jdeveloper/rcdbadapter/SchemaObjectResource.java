/*
 * Exposes a database object that belongs to a schema as a catalog resource. Its paths, identifiers
 * and attributes come from the schema, type and name of the object returned by getDBObject. The
 * absolute path feeds the repository reference, the relative catalog path and the SourceIdentifier
 * attribute, while getUrlPath supplies the URL attribute. Attributes and the catalog reference are
 * cached on first use, but the repository reference is rebuilt on each call.
 */
package oracle.jdeveloper.rcdbadapter;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.javatools.db.SchemaObject;

public class SchemaObjectResource
  extends DBObjectResource
{
  /**
   * Built once by getAttributes and then returned as is, so a later setCatalogReference does not
   * change the Identifier stored here.
   */
  private Attributes _attrs;
  private CatalogReference _catalogRef = null;
  
  /*
  * Get the schema object's provider path.
  *
  * @return the provider path
  */
  public String getProviderPath() throws CatalogException
  {
    SchemaObject obj = (SchemaObject)getDBObject();
    // For a schema named S, type T and name N this yields "S/T/N".
    return obj.getSchema().getName() + "/" + obj.getType() + "/" + obj.getName();
  }
  
  
  /* 
   * Returns a high-level view of the attributes of this resource.
   */
  public Attributes getAttributes() throws CatalogException
  {
    try
    {
      if (_attrs == null)
      {
        _attrs = new BasicAttributes();
        _attrs.put(new BasicAttribute("Title", getDBObject().getName()));
        CatalogReference cr = getCatalogReference();
        String catRef = null;
        try
        {
          // A null catalog reference throws here, which leaves the Identifier attribute as an
          // empty string.
          catRef = cr.toString();
        }
        catch (NullPointerException ex) 
        {
          catRef = "";
        }
        _attrs.put(new BasicAttribute("Identifier", catRef));
        _attrs.put(new BasicAttribute("SourceIdentifier", 
                                      "adfrc:"+getRepositoryReference().getRepositoryId()+":"+getAbsolutePath()));
        _attrs.put(new BasicAttribute("Type", getType().getId()));
        String path = getUrlPath();
        _attrs.put(new BasicAttribute("URL", path));
      }
    }
    catch (NamingException ne)
    {
      throw new CatalogException(ne);
    }
    return _attrs;
  }

  public CatalogReference getCatalogReference() throws NamingException
  {
    // Computed only while unset, so setCatalogReference(null) makes the next call rebuild it from
    // the base references.
    if (_catalogRef == null)
    {
      // Split the base repository path from this 
      // resource's repository canonical name
      String baseReposPath = getBaseRepositoryRef().getRepositoryPath().toString();
      String relativePath = CategoryContext.getRelativePath(baseReposPath, getAbsolutePath());
      _catalogRef = new CatalogReference(getBaseCatalogRef(), relativePath);
    }
    return _catalogRef;
  }

  public RepositoryReference getRepositoryReference() throws NamingException
  {
    return new RepositoryReference(getBaseRepositoryRef().getRepositoryId(), getAbsolutePath());
  }

  public void setCatalogReference(CatalogReference newRef) throws NamingException
  { 
    _catalogRef = newRef;
  }

  protected String getAbsolutePath()
  {
    SchemaObject obj =  (SchemaObject)getDBObject();
    StringBuffer buf = new StringBuffer(100);
    // The schema object is appended through its string form, and when the type is null the path is
    // only that string.
    buf.append(obj.getSchema());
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
    SchemaObject obj =  (SchemaObject)getDBObject();
    String path = "jdev.cm:" + obj.getSchema() +
                  "@" + getBaseRepositoryRef().getRepositoryId() +
                  ":" + obj.getType() +
                  ":" + obj.getName();
    return path;                
  }

}
