package matrix.structures.CDT.probe;

import matrix.structures.CDT.CDT;
import matrix.structures.FDT.FDT;
import matrix.structures.FDT.Tree;
import matrix.structures.FDT.probe.Key;
import matrix.structures.FDT.probe.Table;
import matrix.structures.memory.VirtualArray;
import matrix.structures.memory.VirtualInteger;
import matrix.structures.memory.VirtualObject;
import matrix.structures.other.Comparer;
import matrix.structures.util.MatrixComparable;
import matrix.util.Note;

/**
 * Auxiliary class offering the capabilities of a Tree-B structure.
 */
public class BTree implements CDT
{
  /**The memory*/
  private VirtualObject store;
  /**The root of the tree*/
  private BT root;
  /**Automatically generated serial version UID*/
  static final long serialVersionUID = -5436258313505218101L;

  /**
  * Create an empty BTree instance.<br>
  * By default a BTree with order 2 is created.
  */
  public BTree(){
    this(2);
  }

  /**
  * Return a fresh instance of BTree with order 2.
  */
  public CDT getNewInstance(){
    return new BTree();
  }

  /**
  * Create an empty BTree of order <I>lvl</I>
  * @param lvl The order of the tree (number is always set to 2 if <I>lvl</I> <2)
  */
  public BTree(int lvl){
    // Orders below 2 are raised to 2. A node of order m holds at most 2m-1 keys and 2m children,
    // e.g. 3 keys and 4 children for order 2.
    if (lvl < 2)
      lvl = 2;
    // The root node lives in this VirtualObject. The root field is only a cached copy, so every
    // public method reloads it from the store before use.
    store = new VirtualObject(this,"Root node of this BTree");
    root = new BT(lvl);
    store.setObject(root);
  }

  /**
  * Return the BTree root node.
  * @return the root node
  */
  public Object getElement(){
    return getRootObject();
  }

  /**
  * Set the BTree root node.<br>
  * Ignored if <I>elm</I> is not a node of this tree type.
  * @param elm the new root node
  */
  public void setElement(Object elm){
    setRootObject(elm);
  }

  /**
   * returns 0 if leaf node, else the number of children (fixed = 2*order-1)
   */
  public int getSubTreeCount(){
    root = getRootObject();
    if (root == null)
      return 0;
    else
      return root.getSubTreeCount();
  }

  /**
   * get a table of all Children that are instances of Tree
   */
  public Tree[] getSubTrees(){
    root = getRootObject();
    return root.getSubTrees();
  }

  /**
   * Define a new subTree and its index<br>
   * The element at <I>index</I> is replaced by <I>tree</I>
   * @param tree The new Tree to be inserted.
   * @param index The place to insert this new tree.
   */
  public void setSubTree(Tree tree, int index){
    root = getRootObject();
    root.setSubTree(tree, index);
  }

  /**
  * Return a new tree node with the same implementation
  */
  public Tree getNewNode(Object object){
    root = getRootObject();
    return root.getNewNode(object);
  }

  /**
  * Insert a new element in the tree and keep the structure up to date.
  * @param object The Object to be inserted
  * @return The new tree with <I>object</>inserted
  */
  public CDT insert(Object object){
    // Splitting a full root produces a new root node, so the returned node replaces the stored one
    // whenever they differ.
    root = getRootObject();
    FDT r = root.insert(object);
    if (r != root)
      setRootObject(r);
    return this;
  }

  /**
  * Delete an element from the BTree
  * @param object The element to remove from the tree
  * @return The new tree without the object
  */
  public CDT delete(Object object){
    root = getRootObject();
    // Deleting can empty the root and hand back its child 0 as the new root.
    FDT r = root.delete(object);
    if (r != root)
      setRootObject(r);
    return this;
  }

  /**
  * Not implemented!
  * @param object Not used
  * @return this
  */
  public Object search(Object object){
    return this;
  }

  /**
  * @param object The object to compare This to
  * @return true if <I>this</I> equals <I>object</I>
  */
  public boolean equals(Object object){
    if (object instanceof BTree)
      return Comparer.compareIdentical(getRootObject(), ((BTree)object).getRootObject());
    if (object instanceof Tree){//if object is a BTree node or BinTree
      return Comparer.compareIdentical(getRootObject(), (Tree)object);
    }else {
      return false;
    }
  }

  /**
  * Return the tree root element
  * @return The BT object in the root field of the defining object
  */
  private BT getRootObject(){
    return (BT)store.getObject();
  }

  /**
  * Set the tree root element, and update the BTree root field data.
  * @param obj The Object to replace the actual root field
  */
  private void setRootObject(Object obj){
    // Anything that is not a BT, null included, is ignored and the current root stays. This is why
    // an emptied leaf root is kept when BT.delete returns null.
    if (obj instanceof BT){
      store.setObject(obj);
      root = getRootObject();
    }
  }

   /**An Object of this class composes the nodes of this Tree*/
  class BT implements FDT, Tree
  {
    /**Contains the order (the degree or rank) of the Tree*/
    private int minimum;
    /**Contains the number of keys in the node*/
    private VirtualInteger nroKeys;
    /**A table containing all keys (Comparable or Primitive Elements)*/
    private Table contents;
    /**Array containing 2*minimum children of this BTree*/
    private VirtualArray children; //array of nodes
    /**Automatically generated serial version UID*/
    static final long serialVersionUID = 8167655877657039950L;

    /**
    * Create a BT object empty with an order of 2
    */
    public BT(){
      minimum = 2;
      nroKeys = new VirtualInteger(0,this,"Number of keys contained in the node");
      contents = new Table(""); //create table of length 2*minimum-1
      contents.setObject(null, 0);
      contents.setObject(null, 2*minimum-2);
      children = new VirtualArray(this,"Children of this BTree node");
    }

    /**
    * Create a BT object empty with an order of <I>lvl</I>
    * @param lvl The rank of the BTree
    */
    public BT(int lvl){
      minimum = lvl;
      nroKeys = new VirtualInteger(0,this,"Number of keys contained in this node");
      contents = new Table(""); //create table of length 2*minimum-1
      // All 2*minimum-1 key slots start as null. gt treats a null key as an end marker, so unused
      // slots must stay null.
      for (int i=0; i<2*minimum-1; i++)
        contents.setObject(null,i);
      children = new VirtualArray(this,"Children of this BTree node");
    }

    /**
    * Create a new BT object with an order of <I>lvl</I>
    * @param object The object to insert at root level
    * @param lvl the order of Tree
    */
    public BT(Object object, int lvl){
      minimum = lvl;
      nroKeys = new VirtualInteger(0,this,"Number of keys contained in this node");
      contents = new Table(""); //create table of length 2*minimum-1
      for (int i=0; i<2*minimum-1; i++)
        contents.setObject(null,i);
      children = new VirtualArray(this,"Children of this BTree node");
      insertKey(object, 0);
    }

    /**
    * Return the element in at position i in this nodes contents table
    * @param i position of the node in the table
    * @return the object at position <I>i</I>
    */
    public Object getKey(int i){
      return contents.getObject(i);
    }

    /**
    * Return the number of keys in the node.
    * @return number of elements in the internnal key table
    */
    public int getKeyCount(){
      return nroKeys.eval();
    }

    /**
    * Return true if the node is a leaf in the tree. By convension a leaf points to null.
    * @return true if first child is null
    */
    public boolean isLeaf(){
      // Only child 0 decides leafness, so an internal node must never leave slot 0 empty.
      if (getChild(0) == null)//beginning of array is always 0
        return true;
      return false;
    }

    /**
    * Look for <I>key</I> in node
    * @param key the key to lookup
    * @return the location of the key in the keys array, or -1 if not present
    */
    public int findKey(Object key){
      // Keys are kept in ascending toString order, so the scan passes keys of equal text and stops
      // at the first greater key. A match needs the very same reference (==); an equal but
      // distinct object gives -1.
      for (int i = 0; i < nroKeys.eval(); i ++)
        if (!gt(key, getKey(i))){
          if (key == getKey(i))
            return i;
          if (gt(getKey(i), key))
            return -1;
        }
     return -1;
    }

    /**
    * Insert <i>newKey</i> at position <I>pos</I> and shifts all other keys one place to the right.
    * @param object  new key
    * @param pos place of the key
    */
    public void insertKey(Object object, int pos){
      Object tmp = null;
      // Shifts keys pos..count-1 one slot right, carrying each displaced key in tmp2, then writes
      // object at pos. For example, [a,c] with b at 1 gives [a,b,c]. The node must have a free
      // slot.
      if (pos == nroKeys.eval())
        setKey(object, pos);
      else {
        Object tmp2 = getKey(pos);
        for (int i = pos; i < nroKeys.eval(); i++){
          tmp = tmp2;
          tmp2 = getKey(i+1);
          setKey(tmp,i+1); //shift keys
        }
        setKey(object, pos);
      }
      nroKeys.inc();
    }

    /**
    * Set the key to value at position pos.
    * @param key new key
    * @param pos place of key 
    */
    private void setKey(Object key, int pos){
      contents.setObject(key,pos);
    }

    /**
    * Remove key at position <I>pos</I> and shift the following keys one place to the left
    * @param pos place of key
    */
    private void deleteKey(int pos){
      Object tmp = null;
      // Walks from the end down to pos, moving each key one slot left and clearing the last used
      // slot. For example, [a,b,c] with pos 0 gives [b,c,null].
      for (int i = nroKeys.eval(); i > pos; i--){
        Object tmp2 = tmp;
        tmp = getKey(i-1);
        setKey(tmp2, i-1);
      }
      nroKeys.dec();
    }

    /**
    * Return node at <i>pos</i> position in BTree array.
    * @param pos place of child
    * @return The [children[<I>place</I>]
    */
    public BT getChild(int pos){
      return (BT)children.getObject(pos);
    }

    /**
    * Insert <I>child</I> at <I>place</I> and shift the following children one place to the right.
    * @param child The child node to set
    * @param place The index where to set the <I>child</I>
    */
    public void insertChild(BT child, int place){
      // Shifts child slots place..getKeyCount() one right before storing child. The range depends
      // on the current key count, which is why splitChild inserts the parent key first.
      if (place == nroKeys.eval())
        setChild(child, place);
      else {
        BT tmp2 = getChild(place);
        for (int i = place; i < nroKeys.eval() + 1; i++){
          BT tmp = tmp2;
          tmp2 = getChild(i+1);
          setChild(tmp,i+1);
        }
        setChild(child, place);
      }
    }

    /**
    * Delete child at position <I>pos</I> and shift the following children one place to the left.
    * @param pos place of this child
    */
    private void deleteChild(int pos){
      BT tmp = null;
      // Moves children pos+1..getKeyCount() one slot left and clears slot getKeyCount(). The range
      // uses the key count, so a child must be removed before its separating key.
      for (int i = nroKeys.eval(); i > pos - 1; i--){
        BT tmp2 = tmp;
        tmp = getChild(i);
        setChild(tmp2, i);
      }
    }

    /**
    * Set the child at position <I>pos</I>, replacing the previous one.
    * @param child to be insert
    * @param pos place to insert child
    */
    public void setChild(BT child, int pos){
      children.setObject(child, pos);
    }

    /**
    * Returns in which child of the given node this element should appear.
    * Return place =0 if at left , no = 1, 2 at right...
    * @param key
    */
    int findPos(Object key){
      // Gives the child index that may hold key: the first key not less than it, or getKeyCount()
      // when key is greater than all.
      for (int i = 0; i < nroKeys.eval(); i ++)
	if (!gt(key, getKey(i)))
	  return i;//return i (to the left of i)
      return nroKeys.eval();
    }

    /**
    * Greater than?
    * @param a First arg
    * @param b Second arg
    * @return true if <I>a</I> is greater than <I>b</I>
    */
    private boolean gt(Object a, Object b){
      // Nothing is greater than an empty slot, so scans over the key table stop at the first null.
      // Ordering is by toString, so "10" sorts before "9".
      if (b == null)
        return false;
      if (a.toString().compareTo(b.toString()) <= 0)
        return false;
      return true;
    }

    /**
    * Return the element on this node, that is to say, the Object at root level
    * @return the objects contained on this root node
    */
    public Object getElement(){
      return contents;
    }

    /**
    * Set the object and itsatributes at the root level of the tree
    */
    public void setElement(Object object){
      // Only a table with exactly 2*minimum-1 slots, the node capacity, is accepted.
      if (object instanceof Table && ((Table)object).size() == 2*minimum-1)
        contents = (Table)object;
      else
        Note.out(this, "Cannot insert " + object + " ,not a Table.");
    }

    /**
    * If this node is a leaf return 0 as the number of Sub Trees
    * else return <I>2*minimum-1</I>
    * @return the number of subtress of <I>this</I>
    */
    public int getSubTreeCount(){
      if (isLeaf())
        return 0;
      return 2*minimum-1;
    }

    /**
    * Return the Children of this node in an array of subTrees with length of <I>getKeyCount()+1</I>
    * @return The children of this tree
    */
    public Tree[] getSubTrees(){
      Tree[] t = new Tree[nroKeys.eval()+ 1];
      for (int i = 0; i < nroKeys.eval()+ 1; i++)
	t[i] = getChild(i);
      return t;
    }

    /**
    * Replace references to child at place <I>subTree</I>
    * @param subTree the object to inser
    * @param index the place to insert object
    * A note is written if <I>subTree</I> is not a BT instance or <I>index</I> is out of range
    */
    public void setSubTree(Tree subTree, int index){
      // Only indexes 0..getKeyCount() name real children.
      if (!(subTree instanceof BT) || index >= nroKeys.eval() + 1){
	      Note.out(this, "setSubTree: illegal arguments: " + subTree + " " + index);
        return;
      }
      setChild((BT)subTree, index);
    }

    /**
    * Create a new node with the same order
    * @param object The object to be inserted as its first key
    * @return a new node containing <I>object</I>
    */
    public Tree getNewNode(Object object){
      return new BT(object, minimum);
    }

    /**
    * Insert a new element in the tree and keep the structure up to date.
    * @param object The Object to be inserted
    * @return The new tree with <I>object</>inserted
    */
    public FDT insert(Object object){
      BT tmp;
      if (object == null)
        return this; //ignore
      // A Table is inserted element by element, each insert continuing from the node the previous
      // one returned, since any split of a full root changes the root.
      if (object instanceof Table){
        Table tbl = (Table)object;
        tmp = this;
        for (int i = 0; i < tbl.size(); i++)
          tmp = (BT)tmp.insert(tbl.getObject(i));
        return tmp;
      }
      MatrixComparable key;
      if (object instanceof MatrixComparable)
	      key = (MatrixComparable)object;
      else
        key = new Key(object);
      // A full root is split first. A new empty node becomes the parent with the old root as its
      // child 0, and it is returned so the tree grows one level. For order 2, [a,b,c] becomes [b]
      // over [a] and [c].
      if (getKeyCount() == 2 * minimum - 1){
        tmp = new BT(minimum);
        splitChild(tmp, 0, this);
        insertHelp(tmp, key);
        return tmp;
      }
      insertHelp(this, key);
      return this;
    }


    private void insertHelp(BT t, Object key){
      int pos = 0;
      if (t.isLeaf()){
        Note.out(t, "leaf found.");
        // Full children are split on the way down, so a full leaf is not expected here and is only
        // reported.
        if (t.getKeyCount() == minimum*2-1)
          Note.err(t,"insertHelp encountered a full leaf node.");
        else {
          // Stops at the first key not less than key, or at the first empty slot.
          while (gt(key, t.getKey(pos)))
            pos++;
          t.insertKey(key, pos);
        }
      }
      else {
        while (gt(key, t.getKey(pos)))
          pos++;
        BT tmp = t.getChild(pos);
        // A full child is split before descending. The median then sits at pos, and key goes to
        // the new right half if it is greater.
        if (tmp.getKeyCount() == 2 * minimum - 1){
          splitChild(t, pos, t.getChild(pos));
          if (gt(key, t.getKey(pos)))
            pos++;
          insertHelp(t.getChild(pos), key);
        }
        else
          insertHelp(t.getChild(pos), key);
      }
    }

    private void splitChild(BT parent, int pos, BT child){
      BT z = new BT(minimum);
      // Children move before keys because deleteChild shifts by the key count, which must still be
      // full. Each pass reads index minimum again, since the previous delete shifted the next
      // entry into it. For order 2, keys [a,b,c] with children c0..c3 leave [a] with c0,c1; the
      // new node gets [c] with c2,c3, and b moves up.
      if (!child.isLeaf()){
	for (int i = 0; i < minimum; i++){
	  z.insertChild(child.getChild(minimum), i);
          child.deleteChild(minimum);
	}
      }
      for (int i = 0; i < minimum - 1; i ++){
        z.insertKey(child.getKey(minimum), i);
        child.deleteKey(minimum);
      }

      // The median is the key left at minimum-1 once the upper keys have moved. The parent gets
      // the key before the child, so insertChild shifts the matching range.
      parent.insertKey(child.getKey(minimum - 1), pos);//move key to upper lvl
      child.deleteKey(minimum - 1);
      parent.setChild(child, pos);
      parent.insertChild(z, pos + 1);//add new node
    }

    /**
    * Delete an element from the BTree
    * @param object The element to remove from the tree
    * @return The new tree without the object
    */
    public FDT delete(Object object){
      // Only MatrixComparable arguments are deleted. If the root ends up with no keys, its child 0
      // is returned as the new root; for a leaf root that is null.
      if (object instanceof MatrixComparable){
	      deleteHelp(this, (MatrixComparable)object);
	      if (getKeyCount() == 0){
	        BT tmp = getChild(0);
          deleteChild(0);
	        return tmp;
	      }
      }
      else
	      Note.out(this, "Cannot delete, not an Element");
      return this;
    }

    private void deleteHelp(BT t, Object key){
      int pos = t.findKey(key);
      if (t.isLeaf()){
        if (pos != -1)
          t.deleteKey(pos);
        else
	        Note.err(t, "Delete: key not found.");
      } else
	if (pos != -1){
	  // The key is in an internal node. If the left child can spare a key, the key is replaced by
	  // its predecessor; otherwise by its successor from the right child. If neither can spare
	  // one, both children are merged around the key and deletion continues in the merged node,
	  // which now holds it.
	  if (t.getChild(pos).getKeyCount() > minimum - 1){
	    t.setKey(deleteLargest(t.getChild(pos)), pos);
	  } else
	    if (t.getChild(pos + 1).getKeyCount() > minimum - 1){
	      t.setKey(deleteSmallest(t.getChild(pos + 1)), pos);
	    }else{
	      mergeChild(t, pos);
 	      deleteHelp(t.getChild(pos), key);
	    }
        } else{
	  // The key is not here, so the child to descend into first gets a spare key. A merge in
	  // deleteCheck removes one key from t, so pos may now exceed the key count, and the merged
	  // child then sits at pos-1.
	  pos = t.findPos(key); //pos 0.. til s.keyCount
	  deleteCheck(t, pos);
	  if (pos <= t.getKeyCount())
	    deleteHelp(t.getChild(pos), key);
	  else
	    deleteHelp(t.getChild(pos - 1), key);
        }
    }

    /**
    * Delete the largest element at this node and return it.
    * @return The deleted element
    */
    Object deleteLargest(BT t){
      if (t.isLeaf()){
        Object largest = t.getKey(t.getKeyCount()-1);
        t.deleteKey(t.getKeyCount()-1);
        return largest;
      }else{
        // Each node on the path gets a spare key before the descent, so the final leaf can always
        // give one up.
        deleteCheck(t, t.getKeyCount());
        return deleteLargest(t.getChild(t.getKeyCount()));
      }
    }

    /**
    * Delete the smallest element at this node and return it.
    * @return The deleted element
    */
    Object deleteSmallest(BT t){
      if (t.isLeaf()){
        Object smallest = t.getKey(0);
        t.deleteKey(0);
        return smallest;
      } else{
        deleteCheck(t, 0);
        return deleteSmallest(t.getChild(0));
      }
    }

    /**
    * Unimplemented!
    * @return(this)
    */
    public Object search(){
      return this;
    }

    /**
    * Merge a child with his sibling
    * @param t
    * @param pos
    */
    private void mergeChild(BT t, int pos){
      // Both children must hold exactly minimum-1 keys. The merged node then holds 2*minimum-1:
      // left keys, the separator at minimum-1, then right keys. For order 2, [a] + b + [c] gives
      // [a,b,c].
      BT left = t.getChild(pos); //left == children[pos]
      BT right = t.getChild(pos + 1);
      if (right == null || left == null)
        Note.err(this, "mergechild called for null child");
      else if (left.getKeyCount() == minimum - 1 && right.getKeyCount() == minimum - 1){
	      if (!left.isLeaf()){
          // The minimum children of right are appended after those of left, starting at slot
          // minimum.
          for (int i = 0; i < minimum; i++)
            left.insertChild(right.getChild(i), minimum + i);
	      }
      } else
	 Note.err(this, "mergechild called for child with illegal number of keys");
      left.insertKey(t.getKey(pos), minimum - 1);
      for (int i = 0; i < minimum - 1; i++)
        left.insertKey(right.getKey(i), minimum + i);
      // The child is removed before the key because deleteChild shifts by the current key count.
      t.deleteChild(pos + 1);
      t.deleteKey(pos);
    }

    /**
    * Make sure the child at <I>pos</I> has more than minimum-1 keys,
    * borrowing from a sibling or merging with one
    * @param t Parent tree
    * @param pos Position of operation
    */
    void deleteCheck(BT t, int pos){
      BT ch = t.getChild(pos);
      BT left;
      if (pos != 0) //not the first
	left = t.getChild(pos - 1); //get sibling
      else
	left = null;
      BT right;
      if (pos != t.getKeyCount()) //not the last
	right = t.getChild(pos + 1);
      else
	right = null;
      if (ch.getKeyCount() == minimum - 1){
	// Borrowing from the left sibling: the separator moves down to the front of ch, the last key
	// of left replaces it, and the last child of left becomes the first child of ch.
	if (left != null && left.getKeyCount() > minimum - 1){
	  if (!left.isLeaf()){
	    ch.insertChild(left.getChild(left.getKeyCount()), 0);
      left.deleteChild(left.getKeyCount());
	  }
          ch.insertKey(t.getKey(pos-1), 0);
	  t.setKey(left.getKey(left.getKeyCount()-1), (pos-1));
      left.deleteKey(left.getKeyCount() -1);
	} else
	  if (right != null && right.getKeyCount() > minimum - 1){
	    if (!right.isLeaf()){
	      ch.insertChild(right.getChild(0), minimum);
        right.deleteChild(0);
	    }
	    ch.insertKey(t.getKey(pos), ch.getKeyCount());
	    t.setKey(right.getKey(0), pos);
      right.deleteKey(0);
	  } else{
	    // If neither sibling can spare a key, ch is merged with its right sibling, or with its
	    // left one when ch is the last child.
	    if (pos < t.getKeyCount())
	      mergeChild(t, pos);
	    else
	      mergeChild(t, pos - 1);
	  }
      }
    }
  }
}
