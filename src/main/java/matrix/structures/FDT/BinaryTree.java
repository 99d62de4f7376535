package matrix.structures.FDT;

/**
 * A tree node with a left and a right subtree.
 */
public interface BinaryTree extends Tree
{
  /**
  * Return the left subtree.
  * @return the left subtree, or null
  */
  public BinaryTree getLeft();

  /**
  * Return the right subtree.
  * @return the right subtree, or null
  */
  public BinaryTree getRight();

  /**
  * Replace the left subtree.
  * @param tree The new left subtree, or null
  */
  public void setLeft(BinaryTree tree);

  /**
  * Replace the right subtree.
  * @param tree The new right subtree, or null
  */
  public void setRight(BinaryTree tree);
}
