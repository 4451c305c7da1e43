/*
 * Binds the schema-object resource handling to Sequence objects and reports the sequence resource
 * type for them.
 */
package oracle.jdeveloper.rcdbadapter;

import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.ResourceType;
import oracle.javatools.db.Sequence;

public class SequenceResource
  extends SchemaObjectResource
{
  protected Class getObjectClass()
  {
    return Sequence.class;
  }

  public ResourceType getType()
      throws CatalogException
  {
    return SequenceResourceType.TYPE;
  }
}
