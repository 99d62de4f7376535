package matrix.structures.CDT.probe;

import static org.junit.Assert.*;

import matrix.structures.FDT.Tree;
import matrix.structures.FDT.probe.Key;
import matrix.structures.FDT.probe.Table;
import org.junit.Test;

public class BTreeTest
{
  /** The keys of A, B, ... in order, one Key object each. */
  private Key[] keys(int count){
    Key[] keys = new Key[count];
    for (int i = 0; i < count; i++)
      keys[i] = new Key(String.valueOf((char)('A' + i)));
    return keys;
  }

  private BTree build(int order, Key[] keys){
    BTree tree = new BTree(order);
    for (int i = 0; i < keys.length; i++)
      tree.insert(keys[i]);
    return tree;
  }

  /** A node's keys in brackets, then its children's, nested in parentheses. */
  private String nodes(BTree tree){
    return node((Tree)tree.getElement());
  }

  private String node(Tree t){
    Table keys = (Table)t.getElement();
    String s = "[";
    for (int i = 0; i < keys.size() && keys.getObject(i) != null; i++)
      s += (i > 0 ? " " : "") + keys.getObject(i);
    s += "]";
    Tree[] sub = t.getSubTrees();
    if (sub[0] == null)
      return s;
    s += " (";
    for (int i = 0; i < sub.length; i++)
      s += (i > 0 ? " " : "") + node(sub[i]);
    return s + ")";
  }

  @Test
  public void insertsSplitFullNodes(){
    assertEquals("[B D] ([A] [C] [E F])", nodes(build(2, keys(6))));
    assertEquals("[C F] ([A B] [D E] [G H I])", nodes(build(3, keys(9))));
  }

  @Test
  public void deletesBorrowAndMergeDownToEmpty(){
    Key[] k = keys(6);
    BTree tree = build(2, k);
    tree.delete(k[2]); //C: borrows from the right sibling
    assertEquals("[B E] ([A] [D] [F])", nodes(tree));
    tree.delete(k[0]); //A: merges with its sibling
    assertEquals("[E] ([B D] [F])", nodes(tree));
    tree.delete(k[5]); //F: borrows from the left sibling
    assertEquals("[D] ([B] [E])", nodes(tree));
    tree.delete(k[3]); //D: internal key, its children merge and the root shrinks
    assertEquals("[B E]", nodes(tree));
    tree.delete(k[1]);
    tree.delete(k[4]);
    assertEquals("[]", nodes(tree));
  }

  @Test
  public void deleteOfInternalKeyTakesNeighbour(){
    Key[] k = keys(6);
    BTree tree = build(2, k);
    tree.delete(k[3]); //D: the right child can spare its smallest key
    assertEquals("[B E] ([A] [C] [F])", nodes(tree));
    tree.insert(new Key("BB"));
    tree.delete(k[4]); //E: the left child can spare its largest key
    assertEquals("[B C] ([A] [BB] [F])", nodes(tree));
  }

  @Test
  public void equalsComparesKeysAndShape(){
    BTree tree = build(2, keys(6));
    assertTrue(tree.equals(build(2, keys(6))));
    assertTrue(tree.equals(build(2, keys(6)).getElement()));
    assertFalse(tree.equals(build(2, keys(5))));
  }

  @Test
  public void refusesNonComparableAndKeepsKeysOnMissingKey(){
    Key[] k = keys(6);
    BTree tree = build(2, k);
    tree.delete("C");
    assertEquals("[B D] ([A] [C] [E F])", nodes(tree));
    tree.delete(new Key("C")); //an equal Key, not the one inserted: C stays, D moves down on the way
    assertEquals("[B E] ([A] [C D] [F])", nodes(tree));
    tree.delete(new Key("Z"));
    assertEquals("[B D] ([A] [C] [E F])", nodes(tree));
  }
}
