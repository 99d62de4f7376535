package matrix.structures.CDT.probe;

import matrix.structures.ADT.PriorityQueue;
import matrix.structures.CDT.CDT;
import matrix.structures.CDT.interfaces.PrioritySupplied;
import matrix.structures.FDT.probe.BinTrei;
import matrix.structures.FDT.probe.Table;
import matrix.structures.memory.VirtualInteger;
import matrix.structures.other.IteratedOperations;
import matrix.structures.util.MatrixComparable;
import matrix.util.Note;

/**
 * Auxiliary class offering the capabilities of a labeled binary tree like a heap.
 * Uses an array representation of a binary heap.
 */
public class BinHeap extends BinTrei implements CDT, PriorityQueue
{
  /**The size of the heap*/
  private VirtualInteger size = new VirtualInteger(0, this, "size of the heap");
  /**Automatically generated serial version UID*/
  static final long serialVersionUID = 8971892506567935031L;

  /**
  * Return a fresh instance of BinHeap.
  */
  public CDT getNewInstance(){
    return new BinHeap();
  }

  /**
  * Return true if the heap is empty.
  * @return true if <I>this</I> contains no elements
  */
  public boolean ADTIsEmpty(){
    return (size.eval() == 0);
  }

  /**
   * Insert a Object and his priority Element into this Heap<br>
   * Delegates to <I>insert</I>.
   * @param element To insert into heap
   */
  public void ADTinsert(PrioritySupplied element){
    insert(element);
  }

  /**
  * Delete the minimum (or max) element on the heap.<br>
  * Delegates to <I>deleteMin</I>.
  */
  public PrioritySupplied ADTdeleteMin(){
    return deleteMin();
  }

  /**
  * Delete the minimum element on the heap.
  * @return The deleted PrioritySupply instance
  */
  public PrioritySupplied deleteMin(){
    // The root is read before delete overwrites it.
    PrioritySupplied tmp = (PrioritySupplied)getObject(0);
    delete(null);
    return tmp;
  }

  /**
  * Insert a new element in the Heap.
  * In addition to the Object inserted, internal data is updated.
  * @param object The object to be inserted at the internal heap
  * @return The new instance of the heap containing <I>object</I>
  */
  public CDT insert(Object object){
    if (object instanceof PrioritySupplied){
      // The new element goes into the first free slot, size, and moves up; size grows only
      // afterwards. With 3 elements it lands at slot 3, whose parent is slot 1.
      setObject(object, size.eval());
      bubble(size.eval());
      size.inc();
      return this;
    }
    else if (object instanceof Table)
      IteratedOperations.iteratedInsert(this,(Table)object);
    else
      Note.show(this, "Cannot insert object of type "+object.getClass());
    return this;
  }

  /**
  * Remove the root element from the heap; the argument is ignored
  * @param object Not used
  * @return The delete instance of the heap, new data is this
  */
  public CDT delete(Object object){
    // The argument is ignored and the root is always removed. The last element replaces it and its
    // slot is cleared. Size drops before bubbledown so that slot counts as outside the heap.
    setObject((MatrixComparable)getObject(size.eval()-1), 0); //move the last element to the root
    setObject(null, size.eval()-1);
    size.dec();
    bubbledown(0);
    return this;
  }

  /**
  * Unimplement! Heap are unsearchable
  * @param key Not used
  * @return null
  */
  public Object search(Object key){
    return null;
    }

  /**
  * Return the position of the left child of a given node.
  * @param pos Parent node
  * @return The left children of <I>pos</I>
  */
  public int leftChild(int pos){
    // Slot i has children 2i+1 and 2i+2 and parent (i-1)/2; the special cases for pos 0 give the
    // same values.
    if (pos == 0)
      return 1;
    return 2*pos + 1;
  }

  /**
  * Return the position of the right child of a given node.
  * @param pos Parent node
  * @return The right children of <I>pos</I>
  */
  public int rightChild(int pos){
    if (pos == 0)
      return 2;
    return 2*pos + 2;
  }

  /**
  * Return the position of the parent of a given node.
  * @param pos Child node
  * @return The parent of <I>pos</I>
  */
  public int parent(int pos){
    if (pos == 0)
      return 0; /* the root is its own parent */
    return (pos-1)/2;
  }

  /**
  * Return the Priority supplied Element<br>
  * (sometimes format representation is application oriented!)
  * @param pos Position of the priority element
  * @return The PriorityElement at <I>pos</I>
  */
  public MatrixComparable getPriorityElement(int pos){
    // An empty slot yields null, which bubbledown reads as a missing child.
    PrioritySupplied tmp = (PrioritySupplied)getObject(pos);
    if (tmp == null)
      return null;
    return tmp.getPriorityElement();
  }

  /**
  * Main algorithm of the heap<br>
  * Move the element at position <I>pos</I> down the heap until the heap order holds.
  * @param pos The position of the current bubble down state
  */
  protected void bubbledown(int pos){
    if (pos >= size.eval())
      return;
    MatrixComparable root = getPriorityElement(pos);
    MatrixComparable tmpLeft = getPriorityElement(leftChild(pos));
    MatrixComparable tmpRight = getPriorityElement(rightChild(pos));
    // Slots are filled in order, so a missing left child means no children at all. A lone left
    // child is the last element, so no further descent is needed.
    if (tmpLeft == null)
      return;
    else if (tmpRight == null){
        if (root.gt(tmpLeft))
          swap(pos, leftChild(pos));
        return;
    }
    else {
        // The node is swapped with its smaller child, the left one when priorities are equal.
        // Descent stops once the node is not greater than that child.
        if (tmpLeft.gt(tmpRight)){
          if (root.gt(tmpRight)){
            swap(pos, rightChild(pos));
            bubbledown(rightChild(pos));
          }
        }
        else {
          if (root.gt(tmpLeft)){
            swap(pos, leftChild(pos));
            bubbledown(leftChild(pos));
          }
        }
    }
  }

  /**
  * Helper method to sort element.
  * Move the element at <I>pos</I> up the heap while its parent is greater
  * @param pos The parent position of the current balance state
  */
  protected void bubble(int pos)
  {   // at pos 0 the parent is the node itself, so the recursion stops there
      if (!((getPriorityElement(parent(pos))).gt(getPriorityElement(pos))))
          return;
      else{
          swap(pos, parent(pos));
          bubble(parent(pos));
      }
  }
}
