package matrix.structures.FDT.probe;

import matrix.structures.CDT.interfaces.PrioritySupplied;
import matrix.structures.memory.VirtualObject;
import matrix.structures.util.MatrixComparable;

/**
 * A key wrapping any value, so that the structures can order it.<br>
 * Keys order by their values: in natural order when both are Comparable of the same class,
 * else by toString. A Key is its own priority.
 */
public class Key implements MatrixComparable, PrioritySupplied
{
  /**The wrapped value*/
  private VirtualObject value = new VirtualObject(this, "value of the key");

  /**
  * Create a key for <I>object</I>.
  * @param object The value to wrap
  */
  public Key(Object object){
    value.setObject(object);
  }

  /**
  * Order this key against <I>other</I>.
  * @param other A Key, or any other value
  * @return below 0, 0 or above 0 as <I>this</I> is less than, equal to or greater than <I>other</I>
  */
  private int compare(Object other){
    Object a = value.getObject();
    Object b = (other instanceof Key ? ((Key)other).value.getObject() : other);
    if (a instanceof Comparable && b != null && a.getClass() == b.getClass())
      return ((Comparable)a).compareTo(b);
    return String.valueOf(a).compareTo(String.valueOf(b));
  }

  /**
  * Greater than?
  * @param other The element to compare with
  * @return true if <I>this</I> is greater than <I>other</I>
  */
  public boolean gt(MatrixComparable other){
    return compare(other) > 0;
  }

  /**
  * Less than?
  * @param other The element to compare with
  * @return true if <I>this</I> is less than <I>other</I>
  */
  public boolean lt(MatrixComparable other){
    return compare(other) < 0;
  }

  /**
  * Less than or equal?
  * @param other The element to compare with
  * @return true if <I>this</I> is not greater than <I>other</I>
  */
  public boolean leq(MatrixComparable other){
    return compare(other) <= 0;
  }

  /**
  * Return this key, which is its own priority.
  * @return <I>this</I>
  */
  public MatrixComparable getPriorityElement(){
    return this;
  }

  /**
  * Keys are equal when their values are.
  * @param object The object to compare with
  * @return true if <I>object</I> is a Key of an equal value
  */
  public boolean equals(Object object){
    if (!(object instanceof Key))
      return false;
    Object a = value.getObject();
    Object b = ((Key)object).value.getObject();
    return (a == null ? b == null : a.equals(b));
  }

  /**
  * Return the hash code of the value.
  * @return the value's hash code, 0 for null
  */
  public int hashCode(){
    Object a = value.getObject();
    return (a == null ? 0 : a.hashCode());
  }

  /**
  * Return the value as a string.
  * @return the value's toString
  */
  public String toString(){
    return String.valueOf(value.getObject());
  }
}
