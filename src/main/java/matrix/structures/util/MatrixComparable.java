package matrix.structures.util;

/**
 * An element that can be ordered against another.
 */
public interface MatrixComparable
{
  /**
  * Greater than?
  * @param other The element to compare with
  * @return true if <I>this</I> is greater than <I>other</I>
  */
  public boolean gt(MatrixComparable other);

  /**
  * Less than?
  * @param other The element to compare with
  * @return true if <I>this</I> is less than <I>other</I>
  */
  public boolean lt(MatrixComparable other);

  /**
  * Less than or equal?
  * @param other The element to compare with
  * @return true if <I>this</I> is not greater than <I>other</I>
  */
  public boolean leq(MatrixComparable other);
}
