package matrix.structures.memory;

/**
 * A memory cell holding one object reference of a structure's state.
 */
public class VirtualObject
{
  /**The object held, null at first*/
  private Object object;

  /**
  * Create an empty cell.
  * @param owner The structure whose state this cell holds (names the cell for a reader only)
  * @param description What the object means (for a reader only)
  */
  public VirtualObject(Object owner, String description){
  }

  /**
  * Return the object held.
  * @return the object, or null
  */
  public Object getObject(){
    return object;
  }

  /**
  * Replace the object held.
  * @param object The new object
  */
  public void setObject(Object object){
    this.object = object;
  }
}
