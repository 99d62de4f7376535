package matrix.structures.memory;

/**
 * A memory cell holding one integer of a structure's state.
 */
public class VirtualInteger
{
  /**The value held*/
  private int value;

  /**
  * Create a cell holding <I>value</I>.
  * @param value The starting value
  * @param owner The structure whose state this cell holds (names the cell for a reader only)
  * @param description What the value means (for a reader only)
  */
  public VirtualInteger(int value, Object owner, String description){
    this.value = value;
  }

  /**
  * Return the value held.
  * @return the value
  */
  public int eval(){
    return value;
  }

  /**
  * Add one to the value.
  */
  public void inc(){
    value++;
  }

  /**
  * Take one from the value.
  */
  public void dec(){
    value--;
  }
}
