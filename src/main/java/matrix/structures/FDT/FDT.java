package matrix.structures.FDT;

/**
 * A fundamental data type: a structure holding one element.
 */
public interface FDT
{
  /**
  * Return the element held.
  * @return the element
  */
  public Object getElement();

  /**
  * Replace the element held.
  * @param element The new element
  */
  public void setElement(Object element);
}
