package matrix.structures.CDT.probe;

import matrix.structures.CDT.CDT;
import matrix.structures.FDT.BinaryTree;
import matrix.structures.FDT.FDT;
import matrix.structures.FDT.Tree;
import matrix.structures.FDT.probe.BinTree;
import matrix.structures.FDT.probe.Key;
import matrix.structures.FDT.probe.Table;
import matrix.structures.memory.VirtualObject;
import matrix.structures.other.Comparer;
import matrix.structures.util.MatrixComparable;
import matrix.util.Note;
import matrix.util.Traverse;

/**Auxiliary class offering the capabilities of a binary search tree.<br>
 * Automatically sorts its own elements and depending on the nature (ascending/descending of the test algorithm) great ability to handle the selection of elements.
 */
public class BinSearchTree implements CDT, Tree
{
  /**The root of this search*/
  protected VirtualObject root = new VirtualObject(this,"root node of the tree");
  /**Automatically generated serial version UID*/
  static final long serialVersionUID = 490933325492185329L;

  /**
   * Create an empty BinSearchTree
   */
  public BinSearchTree(){
    this(null);
  }

  /**
  * Return a fresh instance of BinSearchTree.
   */
  public CDT getNewInstance(){
    return new BinSearchTree();
  }

  /**
   * Create a BinSearchTree with 1 inserted element.
   * @param object The root element
   */
  public BinSearchTree(Object object){
    // A null object gives a root node without an element. This is how the default constructor
    // builds an empty tree, and insertHelp fills such a node in place.
    root.setObject(getNewNode(object));
  }

  /**
  * Compare the content of this(ADT) with the content of  <I>object</I><br>
  * for a element to element (recursive) comparison<br>
  * @param object Object with will be compared against <I>this</I>
  * @return true if <I>this</I> contains the same objects with like <I>object</I>
  */
  public boolean equals(Object object){
    // A BinaryTree argument is compared directly against the root node.
    if (object instanceof BinaryTree)//if object is a BinSearchTree or BinTree
      return Comparer.compareIdentical((BinaryTree)getElement(), (BinaryTree)object);
    else if (object instanceof BinSearchTree)
      return Comparer.compareIdentical((BinaryTree)getElement(), (BinaryTree)((BinSearchTree)object).getElement());
    else return false;
  }

  /**
  * Get the element at top level (by reference)
  * @return The element in the root field
  */
  public Object getElement(){
    return root.getObject();
  }

  /**
  * Set the internal root field of the tree.<br>
  * The previous element contained in the internal field is overwritten.
  * @param object The object the replace old root object
  */
  public void setElement(Object object){
    // Null installs a fresh node from getNewStructure, so deleting the last element leaves an
    // empty node rather than no root.
    if (object == this) //no change
      return;
    if (object instanceof BinaryTree)
      root.setObject(object);
    else if (object == null)
      root.setObject(getNewStructure());
    else
      Note.err(this,"Cannot set non-BinaryTree as root");
  }

  /**
  * return true if <I>this</I> tree is empty
  * @return true if <I>this</I> tree contains no object at any level.
  */
  public boolean empty(){
    return (((BinaryTree)getElement()).getElement() == null);
  }

  /**
  * Create a new structure with internal data
  * @return a new BinTree instance
  */
  public FDT getNewStructure(){
    return new BinTree();
  }

  /**
  * Return a new tree node with the same implementation
  */
  public Tree getNewNode(Object object){
   return new BinTree(object);
  }

  /**
  * Insert a new element in the tree and keep the structure up to date.
  * @param object The Object to be inserted
  * @return The new tree with <I>object</>inserted
  */
  public CDT insert(Object object){
    if (object == null)
      return this; //ignore
    else if (object instanceof MatrixComparable){
      setElement(insertHelp((MatrixComparable)object, (BinaryTree)getElement()));
    }
    else if (object instanceof Table){
      Table tbl = (Table)object;
      for (int i = 0; i < tbl.size(); i++)
        this.insert(tbl.getObject(i));
      return this;
    }
    else {
      // Objects that are not MatrixComparable are wrapped in a Key so they can be compared.
      setElement(insertHelp(new Key(object), (BinaryTree)getElement()));
    }
    return this;
  }

  /**
  * Helper method to insert a new element in the tree
  * @param element The Object to be inserted
  * @param bTree The target BinTree to insert Object
  * @return The modified bTree with <I>element</I> inserted.
  */
  protected BinaryTree insertHelp(MatrixComparable element, BinaryTree bTree){
    if (bTree == null)
      return (BinaryTree)getNewNode(element);
    else {
      MatrixComparable element2 = (MatrixComparable)bTree.getElement();
      // A node without an element takes the new one in place. Keys equal to a node go left, so
      // duplicates collect in its left subtree.
      if (element2 == null)
        bTree.setElement(element);
      else if (element.leq(element2))
        bTree.setLeft(insertHelp(element, bTree.getLeft()));
      else
        bTree.setRight(insertHelp(element, bTree.getRight()));
    }
    return bTree;
  }

  /**
  * Remove the element <I>object</I> from this SearchTree.
  * @param object The key to be removed from the Tree
  * @return The new instance of <I>this</I>
  */
  public CDT delete(Object object){
    // Only Key arguments are deleted, and node elements are read as Key as well.
    if (object == null)
      return this;//ignore
    else if (object instanceof Key)
      setElement(deleteHelp((Key)object, (BinaryTree)getElement()));
    else
      Note.show(this,"Cannot delete, not a Key");
    return this;
  }

  /**
  * Helper method for deleting keys
  * @param key Key to remove from Tree
  * @param bTree BinTree target for operation
  * @return Modified BinTree
  */
  protected BinaryTree deleteHelp(Key key, BinaryTree bTree){
    Key root = (bTree != null ? (Key)bTree.getElement() : null);
    if (root == null)
      return null;
    else if (key.equals(root)){
      // A node with one child is replaced by that child. With two children it takes the largest
      // key of its left subtree, and that node is removed. Only the first matching node on the
      // path is removed.
      BinaryTree left = bTree.getLeft();
      BinaryTree right = bTree.getRight();
      if (left == null)
        bTree = bTree.getRight();
      else if (right == null)
        bTree = bTree.getLeft();
      else {
        bTree.setElement(getLargest(left));
        bTree.setLeft(deleteLargest(left));
      }
    }
    else if (key.lt(root))
      bTree.setLeft(deleteHelp(key, bTree.getLeft()));
    else
      bTree.setRight(deleteHelp(key, bTree.getRight()));
    return bTree;
  }

  /**
  * Helper method that removes the largest node of a tree
  * @param aBinaryTree Tree for operation
  * @return Modified BinTree
  */
  protected BinaryTree deleteLargest(BinaryTree aBinaryTree){
    // The rightmost node is replaced by its left subtree, which may be null.
    if (aBinaryTree.getRight() == null){
      return aBinaryTree.getLeft();
    }
    else{
      aBinaryTree.setRight(deleteLargest(aBinaryTree.getRight()));
      return aBinaryTree;
    }
  }

  /**
  Common source.
  */
  public Tree[] getSubTrees(){
    return ((BinTree)root.getObject()).getSubTrees();
  }

  /**
  Common source
  */
  public int getSubTreeCount(){
    // Returns 0 only for a lone root node with no element and no children; any other root counts
    // as two subtrees.
    if(((BinTree)root.getObject()).getLeft() == null && ((BinTree)root.getObject()).getRight() == null && ((BinTree)root.getObject()).getElement() == null)
      return 0;
    return 2;
  }

  /**
  * Not supported; does nothing.
  * @param tree Not used
  * @param counter Not used
  */
  public void setSubTree(Tree tree, int counter){
  }

  /**
  * Helper function to calculate the depth of a Tree
  * @param bT The BinTree to calculate its depth
  * @return depth of the Tree
  */
  protected int getLargestHeight(BinaryTree bT){
    // Counts nodes, not edges, so a single node gives 1 and a root with one child gives 2. bT must
    // not be null.
    int x = 0;
    int y = 0;
    if (bT.getRight() != null)
      x = getLargestHeight(bT.getRight());
    if (bT.getLeft() != null)
      y = getLargestHeight(bT.getLeft());
    return (x > y ? x+1 : y+1);
    }

  /**
  * Return the maximal depth of a (initialized) Tree
  * @return the number of real nodes in the longest arm of the Tree
  */
  public int getHeight(){
    return getLargestHeight((BinTree)getElement());
    }

  /**
  * Return the largest key in search tree
  * @param bTree Tree to search this key
  * @return Largest Key
  */
  protected Key getLargest(BinaryTree bTree){
    if (bTree.getRight() == null)
      return (Key)bTree.getElement();
    else return getLargest(bTree.getRight());
  }

  /**
  * Return this
  * @param key Not used
  * @return Direct access to this Tree
  */
  public Object search(Object key){
    return this;
  }

  /**
  * Return InOrder representation of this.
  * @return InOrder String-Elements traversal
  */
  public String inOrder(){
    return Traverse.traverseInOrder((BinaryTree)getElement());
  }

  /**
  * Return LevelOrder representation of this.
  * @return LevelOrder traversal(special Breath first)
  */
  public String levelOrder(){
    return Traverse.traverseLevelOrder((BinaryTree)getElement());
  }

    /**
  * Return PostOrder representation of this.
  * @return PostOrder traversal
  */
  public String postOrder(){
    return Traverse.traversePostOrder((BinaryTree)getElement());
  }

  /**
  * Return PreOrder representation of this.
  * @return PreOrder String-Elements traversal
  */
  public String preOrder(){
    return Traverse.traversePreOrder((BinaryTree)getElement());
  }
}
