/*
 * Binds the schema-object resource handling to Synonym objects and reports the synonym resource
 * type for them.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.Synonym;

public class SynonymResource
  extends SchemaObjectResource
{
  protected Class getObjectClass()
  {
    return Synonym.class;
  }

  public ResourceType getType()
      throws CatalogException
  {
    return SynonymResourceType.TYPE;
  }
}
