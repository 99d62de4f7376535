package matrix.structures.FDT.probe;

import matrix.structures.memory.VirtualArray;
import matrix.structures.memory.VirtualInteger;

/**
 * A table of objects by index, as long as its highest slot written.
 */
public class Table
{
  /**The entries*/
  private VirtualArray entries;
  /**The number of slots, one past the highest written*/
  private VirtualInteger size = new VirtualInteger(0, this, "size of the table");

  /**
  * Create an empty table.
  * @param name What the table holds
  */
  public Table(String name){
    entries = new VirtualArray(this, name);
  }

  /**
  * Return the entry at <I>index</I>.
  * @param index The slot
  * @return the entry, or null for a slot never written or past the end
  */
  public Object getObject(int index){
    return entries.getObject(index);
  }

  /**
  * Put <I>object</I> at <I>index</I>, growing the table to hold that slot.
  * @param object The entry, null included
  * @param index The slot
  */
  public void setObject(Object object, int index){
    entries.setObject(object, index);
    while (size.eval() <= index)
      size.inc();
  }

  /**
  * Return the number of slots.
  * @return one past the highest slot written
  */
  public int size(){
    return size.eval();
  }
}
