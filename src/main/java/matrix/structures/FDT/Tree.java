package matrix.structures.FDT;

/**
 * A tree node: an element and its subtrees.
 */
public interface Tree extends FDT
{
  /**
  * Return the number of subtrees, 0 for a leaf.
  * @return the number of subtrees
  */
  public int getSubTreeCount();

  /**
  * Return the subtrees, null where one is missing.
  * @return the subtrees
  */
  public Tree[] getSubTrees();

  /**
  * Replace the subtree at <I>index</I>.
  * @param tree The new subtree
  * @param index Which subtree to replace
  */
  public void setSubTree(Tree tree, int index);

  /**
  * Return a new node of the same kind holding <I>object</I>.
  * @param object The element of the new node
  * @return the new node
  */
  public Tree getNewNode(Object object);
}
