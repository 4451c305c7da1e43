package oracle.jdeveloper.rcdbadapter;

import java.util.Comparator;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchResult;

import oracle.adf.rc.attribute.AttributeDescriptor;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.exception.CatalogRuntimeException;
import oracle.adf.rc.resource.Resource;

/**
 * This class is used to compare attribute values from two different
 * resource objects. The comparison is done based on the result of
 * the Comparable.compareTo method of the attribute objects.
 */
public class ResourceComparator implements Comparator
{
  // Constants to indicate the result of comparison
  private static final int EQUAL = 0;
  /**
   * These constants are used only for the null cases. A compareTo result is passed through as is
   * and may be any int.
   */
  private static final int GRTR_THAN = 1;
  private static final int LESS_THAN = -1;

  private AttributeDescriptor mDescriptor = null;
  private AttributeDescriptor mSecondaryDescriptor = null;
  private String mAttrId = null;
  private String mSecondaryAttrId = null;
  private boolean mIsComparable = false;
  private boolean mIsAscending = true;

  /**
   * Creates a ResourceComparator to compare resource objects.
   *
   * @param attrDesc The attribute descriptor for the attribute
   *                 on which the sort should be done
   * @param isAscending Indicates whether the sort should
   *                    be ascending or descending
   */
  public ResourceComparator(AttributeDescriptor attrDesc,
                            boolean isAscending)
  {
      mDescriptor = attrDesc;
      // attrDesc must not be null, since its id is read at once.
      mAttrId = mDescriptor.getId();
      mIsAscending = isAscending;
  }

  public ResourceComparator(AttributeDescriptor primaryAttrDesc,
                            AttributeDescriptor secondaryAttrDesc,
                            boolean isAscending)
  {
      mDescriptor = primaryAttrDesc;
      mAttrId = mDescriptor.getId();
      mSecondaryDescriptor = secondaryAttrDesc;
      // Both descriptors must not be null in this constructor.
      mSecondaryAttrId = mSecondaryDescriptor.getId();
      mIsAscending = isAscending;
  }

  /**
   * Compares new resource o1 to existing resource o2.
   *
   * @param o1 Resource being compared
   * @param o2 Resource being compared against
   * @return a positive value if o1 > o2<br>
   *         0 if o1 = o2<br>
   *         a negative value if o1 < o2<br>
   *         (inverted when sorting descending)
   */
  public int compare(Object o1, Object o2)
  {
      // A search result is ordered by the resource (or resource context) it holds.
      Resource res1 = (Resource) (o1 instanceof SearchResult ? ((SearchResult) o1).getObject() : o1);
      Resource res2 = (Resource) (o2 instanceof SearchResult ? ((SearchResult) o2).getObject() : o2);
      Attribute attr1 = getAttribute(res1);
      Attribute attr2 = getAttribute(res2);
      int result = EQUAL;

      // The secondary attribute is consulted only when the primary values tie.
      result = compareAttribute(attr1, attr2);
      if ((result == EQUAL) && (mSecondaryAttrId != null))
      {
          attr1 = getSecondaryAttribute(res1);
          attr2 = getSecondaryAttribute(res2);

          result = compareAttribute(attr1, attr2);
      }

      if (!mIsAscending)
      {
        // Negating also flips the null ordering, so missing attributes sort last when descending.
        result = result * -1;
      }

      return result;
  }

  /**
   * Compares two attributes
   * @param attr1 The new attribute being compared
   * @param attr2 The old attribute being compared against
   * @return @link GRTR_THAN when attr1 > attr2<br>
   *         @link LESS_THAN when attr1 < attr2<br>
   *         @link EQUAL when attr1 = attr2<br>
   */
  private int compareAttribute(Attribute attr1, Attribute attr2)
  {
      int result = EQUAL;

      // In ascending order, a resource missing the attribute sorts before one that has it.
      if ((attr1 == null) && (attr2 == null))
      {
          result = EQUAL;
      }
      else if (attr1 == null)
      {
          result = LESS_THAN;
      }
      else if (attr2 == null)
      {
          result = GRTR_THAN;
      }
      else
      {
          // Get the values of the attributes.
          Object val1;
          Object val2;

          try
          {
              val1 = attr1.get();
              val2 = attr2.get();
          }
          catch (NamingException ne)
          {
              // Comparator.compare cannot throw checked exceptions, so the failure is rethrown
              // unchecked.
              throw new CatalogRuntimeException(ne);
          }

          // Attribute.get() gives only the first value. That value must be Comparable and accept
          // the other value's type, otherwise a ClassCastException escapes.
          Comparable comparable1 = (Comparable)val1;
          result = comparable1.compareTo(val2);
      }

      return result;
  }

  /**
   * Returns attribute value for the attribute Id set using the
   * ResourceComparator(AttributeDescriptor attrDesc, boolean isAscending)
   * constructor from a resource object.
   *
   * @param res The resource object from which attribute is
   *            to be obtained
   * @return The attribute obtained from the resource object
   */
  private Attribute getAttribute(Resource res)
  {
      Attributes attrs = null;

      try
      {
        attrs = res.getAttributes();
      }
      catch (CatalogException ce)
      {
        // Rethrown unchecked for the same reason as in compareAttribute.
        throw new CatalogRuntimeException(ce);
      }
      return attrs.get(mAttrId);
  }

  /**
   * Same as getAttribute, but reads the secondary attribute id.
   */
  private Attribute getSecondaryAttribute(Resource res)
  {
      Attributes attrs = null;

      try
      {
        attrs = res.getAttributes();
      }
      catch (CatalogException ce)
      {
        throw new CatalogRuntimeException(ce);
      }
      return attrs.get(mSecondaryAttrId);
  }
}
