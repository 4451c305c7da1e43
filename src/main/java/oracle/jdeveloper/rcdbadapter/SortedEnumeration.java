package oracle.jdeveloper.rcdbadapter;

import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.TreeSet;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.adf.rc.attribute.AttributeConstants;
import oracle.adf.rc.attribute.AttributeDescriptor;

/**
 * <p><strong>Title:</strong><br>
 * SortedEnumeration</p>
 * 
 * <p><strong>Description:</strong><br>
 * A naming enumeration with additional convenience methods.</p>
 */
public class SortedEnumeration
  implements NamingEnumeration
{
  /**
   * The comparator sets both order and identity: elements it ranks equal are kept only once.
   */
  private TreeSet              mOrderedSet;
  private Iterator             mIterator = null;
  /**
   * Guards the set and the iterator. Once reading has started, add is refused until resetIterator.
   */
  private Object               mLock = new Object();

  /**
   * Constructs an empty SortedEnumeration.  The display order defaults to ascending
   * alphabetical by Title.
   */
  public SortedEnumeration()
  {
    Comparator comp = new ResourceComparator(AttributeConstants.TITLE_DESCRIPTOR, true);
    mOrderedSet = new TreeSet(comp);
  }

  /**
   * Constructs an ordered enumeration with the given descriptor and direction.
   * 
   * @param desc The descriptor to use for ordering.
   * @param isAscending Indicates whether the order is ascending or descending.
   */
  public SortedEnumeration(AttributeDescriptor desc, boolean isAscending)
  {
    Comparator comp = new ResourceComparator(desc, isAscending);
    mOrderedSet = new TreeSet(comp);
  }

  /**
   * Constructs an ordered enumeration with secondary sorting based on the given direction.
   * 
   * @param primaryDesc The primary attribute to use for ordering.
   * @param secondaryDesc The fallback attribute to use if the primary values are equal.
   * @param isAscending Indicates whether the order is ascending or descending.
   */
  public SortedEnumeration(AttributeDescriptor primaryDesc, AttributeDescriptor secondaryDesc, boolean isAscending)
  {
    Comparator comp = new ResourceComparator(primaryDesc, secondaryDesc, isAscending);
    mOrderedSet = new TreeSet(comp);
  }

  /**
   * Constructs a SortedEnumeration using the given comparator for ordering.
   * 
   * @param comparator The comparator to use for ordering resources.
   */
  public SortedEnumeration(Comparator comparator)
  {
    mOrderedSet = new TreeSet(comparator);
  }

  /**
   * Adds an element to this enumeration, which will be inserted according to 
   * the order of the enumeration.
   */
  public void add(Object obj)
  {
    synchronized (mLock)
    {
      // An iterator exists, so the set is frozen and adding throws
      // ConcurrentModificationException.
      if (mIterator != null)
      {
        throw new ConcurrentModificationException();
      }
      mOrderedSet.add(obj);
    }
  }

  /**
   * Inserts all items in the naming enumeration into this enumeration and
   * according to the order of this enumeration.  The provided enumeration
   * is fully depleted by this method.
   */
  public void add(NamingEnumeration nenum)
  {
    synchronized (mLock)
    {
      if (mIterator != null)
      {
        throw new ConcurrentModificationException();
      }
      // This drains the given enumeration; elements equal to one already held are dropped.
      while (nenum.hasMoreElements())
      {
        mOrderedSet.add(nenum.nextElement());
      }
    }
  }

  /**
   * Resets the iterator and allows it to be used again.
   */
  public void resetIterator()
  {
    synchronized (mLock)
    {
      // The next hasMore or next call starts again from the first element and allows add again.
      mIterator = null;
    }
  }
  
  /**
   * Reorders this SortedEnumeration by the given descriptor and direction.
   */
  public void reorder(AttributeDescriptor desc, boolean isAscending)
  {
    Comparator comp = new ResourceComparator(desc, isAscending);
    reorder(comp);
  }

  /**
   * Reorders this SortedEnumeration with the given comparator.
   */
  public void reorder(Comparator comparator)
  {
    synchronized (mLock)
    {
      // Monitors are reentrant, so the nested lock is fine. Any read in progress is dropped, and
      // the next read starts the new order.
      resetIterator();
  
      // assign the previous tree to a temporary field, create the new tree
      // with the given comparator and populate it with the elements of the 
      // old tree.
      TreeSet contents = mOrderedSet;
      mOrderedSet = new TreeSet(comparator);
      // Elements the new comparator ranks equal collapse to one, so the count can shrink.
      mOrderedSet.addAll(contents);
    }
  }

  //
  // NamingEnumeration implementation
  //
  public boolean hasMore() 
  throws NamingException
  {
    // The first hasMore or next creates the iterator, after which add throws.
    Iterator iter = getIteratorWithException();
    return iter.hasNext();
  }

  public Object next()
  throws NamingException
  {
    Iterator iter = getIteratorWithException();
    try
    {
      return iter.next();
    }
    catch (Exception e)
    {
      // Errors such as NoSuchElementException past the end are wrapped, with the cause kept.
      NamingException ne = new NamingException();
      ne.setRootCause(e);
      throw ne;
    }
  }

  //
  // Enumeration implementation
  //
  public boolean hasMoreElements() 
  {
    return getIterator().hasNext();
  }

  public Object nextElement() 
  {
    // Past the last element this throws NoSuchElementException directly, unlike next.
    return getIterator().next();
  }

  public void close()
  {
    // After close, hasMore and next throw NamingException. hasMoreElements, nextElement and add
    // throw NullPointerException.
    mOrderedSet.clear();
    mOrderedSet = null;
    mIterator = null;
  }
  
  private Iterator getIterator()
  {
    synchronized (mLock)
    {
      // The iterator is created on the first read. While it exists, add refuses changes.
      if (mIterator == null)
      {
        mIterator = mOrderedSet.iterator();
      }
      return mIterator;
    }
  }

  private Iterator getIteratorWithException()
  throws NamingException
  {
    try
    {
      return getIterator();
    }
    catch (Exception e)
    {
      NamingException ne = new NamingException();
      ne.setRootCause(e);
      throw ne;
    }
  }
}
