package matrix.structures.FDT.probe;

import matrix.structures.memory.VirtualArray;

/**
 * A binary tree in array form: the node at slot i has its children at 2i+1 and 2i+2.
 */
public class BinTrei
{
  /**The nodes' objects, by slot*/
  private VirtualArray nodes = new VirtualArray(this, "nodes of the tree");

  /**
  * Return the object at slot <I>pos</I>.
  * @param pos The slot
  * @return the object, or null for a slot never written or past the end
  */
  public Object getObject(int pos){
    return nodes.getObject(pos);
  }

  /**
  * Put <I>object</I> at slot <I>pos</I>.
  * @param object The object to store
  * @param pos The slot
  */
  public void setObject(Object object, int pos){
    nodes.setObject(object, pos);
  }

  /**
  * Exchange the objects at two slots.
  * @param pos1 One slot
  * @param pos2 The other slot
  */
  public void swap(int pos1, int pos2){
    Object tmp = getObject(pos1);
    setObject(getObject(pos2), pos1);
    setObject(tmp, pos2);
  }
}
