package matrix.structures.memory;

/**
 * A memory cell holding an array of object references that grows as slots are written.
 */
public class VirtualArray
{
  /**The slots written so far, and room after them*/
  private Object[] slots = new Object[0];

  /**
  * Create an empty array.
  * @param owner The structure whose state this cell holds (names the cell for a reader only)
  * @param description What the array means (for a reader only)
  */
  public VirtualArray(Object owner, String description){
  }

  /**
  * Return the object at <I>index</I>.
  * @param index The slot to read
  * @return the object, or null for a slot never written or past the end
  */
  public Object getObject(int index){
    return (index < slots.length ? slots[index] : null);
  }

  /**
  * Put <I>object</I> at <I>index</I>, growing the array to hold that slot.
  * @param object The object to store
  * @param index The slot to write
  */
  public void setObject(Object object, int index){
    if (index >= slots.length){
      Object[] grown = new Object[Math.max(index + 1, 2 * slots.length)];
      System.arraycopy(slots, 0, grown, 0, slots.length);
      slots = grown;
    }
    slots[index] = object;
  }
}
