package matrix.structures.FDT.probe;

import matrix.structures.FDT.BinaryTree;
import matrix.structures.FDT.Tree;
import matrix.structures.memory.VirtualObject;

/**
 * A binary tree node: an element, a left and a right child.
 */
public class BinTree implements BinaryTree
{
  /**The element of this node*/
  private VirtualObject element = new VirtualObject(this, "element of the node");
  /**The left child*/
  private VirtualObject left = new VirtualObject(this, "left child of the node");
  /**The right child*/
  private VirtualObject right = new VirtualObject(this, "right child of the node");

  /**
  * Create a node without an element.
  */
  public BinTree(){
    this(null);
  }

  /**
  * Create a node holding <I>element</I>, without children.
  * @param element The element of the node
  */
  public BinTree(Object element){
    this.element.setObject(element);
  }

  /**
  * Return the element of this node.
  * @return the element, or null
  */
  public Object getElement(){
    return element.getObject();
  }

  /**
  * Replace the element of this node.
  * @param object The new element
  */
  public void setElement(Object object){
    element.setObject(object);
  }

  /**
  * Return the left child.
  * @return the left child, or null
  */
  public BinaryTree getLeft(){
    return (BinaryTree)left.getObject();
  }

  /**
  * Return the right child.
  * @return the right child, or null
  */
  public BinaryTree getRight(){
    return (BinaryTree)right.getObject();
  }

  /**
  * Replace the left child.
  * @param tree The new left child, or null
  */
  public void setLeft(BinaryTree tree){
    left.setObject(tree);
  }

  /**
  * Replace the right child.
  * @param tree The new right child, or null
  */
  public void setRight(BinaryTree tree){
    right.setObject(tree);
  }

  /**
  * Return 0 for a node without children, else 2.
  * @return the number of subtrees
  */
  public int getSubTreeCount(){
    if (getLeft() == null && getRight() == null)
      return 0;
    return 2;
  }

  /**
  * Return the left and the right child.
  * @return {left, right}, either may be null
  */
  public Tree[] getSubTrees(){
    return new Tree[] {getLeft(), getRight()};
  }

  /**
  * Replace a child: index 0 is the left one, 1 the right one.
  * @param tree The new child, a BinaryTree or null
  * @param index Which child to replace
  */
  public void setSubTree(Tree tree, int index){
    if (index == 0)
      setLeft((BinaryTree)tree);
    else if (index == 1)
      setRight((BinaryTree)tree);
  }

  /**
  * Return a new node holding <I>object</I>.
  * @param object The element of the new node
  * @return the new BinTree
  */
  public Tree getNewNode(Object object){
    return new BinTree(object);
  }
}
