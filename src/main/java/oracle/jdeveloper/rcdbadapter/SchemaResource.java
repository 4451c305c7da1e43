/*
 * Exposes a database schema as a catalog resource whose identifiers all come from the schema name
 * placed under the base catalog and repository references. Attributes and the catalog reference
 * are cached on first use, while the repository reference is created anew on each call.
 */
package oracle.jdeveloper.rcdbadapter;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.adf.rc.core.CatalogReference;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.Schema;

public class SchemaResource
  extends SystemObjectResource
{
  private Attributes _attributes;
  private CatalogReference _catalogRef = null;
  
  public Attributes getAttributes()
    throws CatalogException
  {
    // Built only once, and Title and Identifier both carry the schema name.
    if (_attributes == null)
    {
      _attributes = new BasicAttributes();
      String root = getBaseRepositoryRef().getRepositoryPath().toString();
      String name = getDBObject().getName();
      _attributes.put(new BasicAttribute("Title", name));
      _attributes.put(new BasicAttribute("Identifier", name));
      // SourceIdentifier is the schema's repository path: the name under an empty base repository
      // path, else the base path, "/" and the name.
      String path = root != null && root.length() > 0 ? root + "/" + name : name;
      _attributes.put(new BasicAttribute("SourceIdentifier", path));
      _attributes.put(new BasicAttribute("Type", getType().getId()));
    }
    return _attributes;
  }

  public ResourceType getType()
    throws CatalogException
  {
    return SchemaResourceType.TYPE;
  }

  public CatalogReference getCatalogReference()
    throws NamingException
  {
    if (_catalogRef == null)
    {
      // The schema sits directly under the base catalog reference, with its name as the relative
      // path.
      _catalogRef = new CatalogReference(getBaseCatalogRef(), getDBObject().getName());
    }
    return _catalogRef;
  }

  public RepositoryReference getRepositoryReference()
  throws NamingException
  {
    return new RepositoryReference(getBaseRepositoryRef(), getDBObject().getName());
  }

  public void setCatalogReference(CatalogReference newRef)
    throws NamingException
  {
    // Setting null makes the next getCatalogReference call rebuild the default reference.
    _catalogRef = newRef;
  }

  public String getProviderPath()
      throws CatalogException
  {
    // No type segment is added here, so the provider path is the bare schema name.
    return getDBObject().getName();
  }

  protected Class getObjectClass()
  {
    return Schema.class;
  }
}
