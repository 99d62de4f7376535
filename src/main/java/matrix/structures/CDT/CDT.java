package matrix.structures.CDT;

/**
 * A conceptual data type: a structure that keeps its elements in order for a caller.
 */
public interface CDT
{
  /**
  * Return a fresh, empty instance of the same structure.
  * @return the new instance
  */
  public CDT getNewInstance();

  /**
  * Insert <I>object</I> into the structure.
  * @param object The object to insert
  * @return the structure holding <I>object</I>
  */
  public CDT insert(Object object);

  /**
  * Remove <I>object</I> from the structure.
  * @param object The object to remove
  * @return the structure without <I>object</I>
  */
  public CDT delete(Object object);

  /**
  * Look up <I>object</I> in the structure.
  * @param object The object to look for
  * @return what the structure finds
  */
  public Object search(Object object);
}
