package matrix.structures.ADT;

import matrix.structures.CDT.interfaces.PrioritySupplied;

/**
 * The abstract priority queue: elements come out smallest priority first.
 */
public interface PriorityQueue
{
  /**
  * Return true if the queue holds no elements.
  * @return true if <I>this</I> is empty
  */
  public boolean ADTIsEmpty();

  /**
  * Put <I>element</I> into the queue.
  * @param element The element to insert
  */
  public void ADTinsert(PrioritySupplied element);

  /**
  * Remove the element of smallest priority and return it.
  * @return the removed element
  */
  public PrioritySupplied ADTdeleteMin();
}
