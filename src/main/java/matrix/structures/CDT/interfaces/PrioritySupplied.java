package matrix.structures.CDT.interfaces;

import matrix.structures.util.MatrixComparable;

/**
 * An element that supplies its own priority.
 */
public interface PrioritySupplied
{
  /**
  * Return the priority of this element.
  * @return the priority, compared with the others' priorities
  */
  public MatrixComparable getPriorityElement();
}
