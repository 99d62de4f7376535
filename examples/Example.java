/*
 * Turns each command-line argument into a Key and inserts the keys, in argument order, into a
 * binary heap, a binary search tree and a B-tree, then prints what each structure holds. The heap
 * is printed by draining it with deleteMin, so it is empty afterwards. If there is at least one
 * argument, the first key is then deleted from both trees and they are printed again. The node
 * helper walks the B-tree through the Tree interface and reads each node's element as a Table of
 * keys.
 */
import matrix.structures.CDT.probe.BTree;
import matrix.structures.CDT.probe.BinHeap;
import matrix.structures.CDT.probe.BinSearchTree;
import matrix.structures.FDT.Tree;
import matrix.structures.FDT.probe.Key;
import matrix.structures.FDT.probe.Table;

/**
 * Puts the keys given as arguments into each structure and prints what it holds.<br>
 * Run against the built classes: java -cp target/classes examples/Example.java 5 3 8 1 9
 */
public class Example
{
  /**
  * Run the example.
  * @param args The keys
  */
  public static void main(String[] args){
    // The arguments are Strings of the same class, so Keys compare them as text: "10" sorts before
    // "9".
    Key[] keys = new Key[args.length];
    for (int i = 0; i < args.length; i++)
      keys[i] = new Key(args[i]);

    BinHeap heap = new BinHeap();
    for (int i = 0; i < keys.length; i++)
      heap.ADTinsert(keys[i]);
    String out = "";
    // Each deleteMin removes the element it returns, so this loop ends with the heap empty.
    while (!heap.ADTIsEmpty())
      out += " " + heap.ADTdeleteMin();
    System.out.println("BinHeap, in priority order:" + out);

    BinSearchTree bst = new BinSearchTree();
    for (int i = 0; i < keys.length; i++)
      bst.insert(keys[i]);
    printTree(bst, "BinSearchTree");
    BTree bTree = new BTree();
    for (int i = 0; i < keys.length; i++)
      bTree.insert(keys[i]);
    System.out.println("BTree nodes: " + node((Tree)bTree.getElement()));
    // With no arguments there is no keys[0] to delete, so the run stops after the first printout.
    if (keys.length == 0)
      return;
    // Deletes with the same Key object that was inserted, not a new equal one.
    bst.delete(keys[0]);
    printTree(bst, "BinSearchTree without " + keys[0]);
    bTree.delete(keys[0]);
    System.out.println("BTree nodes without " + keys[0] + ": " + node((Tree)bTree.getElement()));
  }

  private static void printTree(BinSearchTree bst, String name){
    System.out.println(name + ":");
    System.out.println("  in-order:    " + bst.inOrder());
    System.out.println("  pre-order:   " + bst.preOrder());
    System.out.println("  post-order:  " + bst.postOrder());
    System.out.println("  level-order: " + bst.levelOrder());
    System.out.println("  height:      " + bst.getHeight());
  }

  /** A node's keys in brackets, then its children's, nested in parentheses. */
  private static String node(Tree t){
    Table keys = (Table)t.getElement();
    String s = "[";
    // Stops at the first null slot, so empty slots at the end of a node's key table are not
    // printed.
    for (int i = 0; i < keys.size() && keys.getObject(i) != null; i++)
      s += (i > 0 ? " " : "") + keys.getObject(i);
    s += "]";
    Tree[] sub = t.getSubTrees();
    // A node without a first child counts as a leaf, so no parentheses follow its keys.
    if (sub[0] == null)
      return s;
    s += " (";
    for (int i = 0; i < sub.length; i++)
      s += (i > 0 ? " " : "") + node(sub[i]);
    return s + ")";
  }
}
