/*
 * Builds a seven-node search tree of Strings, partly from a Table, and checks its four traversals
 * and its height. It then checks leaf, one-child and two-child deletion down to an empty tree, and
 * that equality depends on the elements as well as the shape. Finally it checks that deleting a
 * plain String or null leaves the tree unchanged.
 */
package matrix.structures.CDT.probe;

import static org.junit.Assert.*;

import matrix.structures.FDT.probe.Key;
import matrix.structures.FDT.probe.Table;
import org.junit.Test;

public class BinSearchTreeTest
{
  /** M F T B H P W: three values inserted one by one, the rest as a Table. */
  private BinSearchTree sample(){
    BinSearchTree tree = new BinSearchTree();
    // M becomes the root with F and T below it, then B and H under F and P and W under T. This
    // gives a full tree of three levels, hence the expected height of 3.
    tree.insert("M");
    tree.insert("F");
    tree.insert("T");
    Table rest = new Table("rest");
    String[] values = {"B", "H", "P", "W"};
    for (int i = 0; i < values.length; i++)
      rest.setObject(values[i], i);
    tree.insert(rest);
    return tree;
  }

  @Test
  public void insertGivesTraversalsAndHeight(){
    BinSearchTree tree = sample();
    assertEquals("B F H M P T W", tree.inOrder());
    assertEquals("M F B H T P W", tree.preOrder());
    assertEquals("B H F P W T M", tree.postOrder());
    assertEquals("M F T B H P W", tree.levelOrder());
    assertEquals(3, tree.getHeight());
  }

  @Test
  public void deleteLeafOneChildAndTwoChildren(){
    assertTrue(new BinSearchTree().empty());
    BinSearchTree tree = sample();
    assertFalse(tree.empty());
    // B is a leaf, after which F has only H, and T has two children, so the three deletes cover
    // the three cases.
    tree.delete(new Key("B"));
    assertEquals("M F H T P W", tree.preOrder());
    tree.delete(new Key("F"));
    assertEquals("M H T P W", tree.preOrder());
    tree.delete(new Key("T"));
    assertEquals("M H P W", tree.preOrder());
    String[] rest = {"M", "H", "P", "W"};
    for (int i = 0; i < rest.length; i++)
      tree.delete(new Key(rest[i]));
    assertEquals("", tree.inOrder());
    assertTrue(tree.empty());
  }

  @Test
  public void equalsComparesKeysAndShape(){
    assertTrue(sample().equals(sample()));
    BinSearchTree other = sample();
    // Replacing W with X keeps the shape but changes one element, so equals must compare elements
    // too.
    other.delete(new Key("W"));
    other.insert("X");
    assertFalse(sample().equals(other));
  }

  @Test
  public void refusesDeleteOfNonKeyAndIgnoresNull(){
    BinSearchTree tree = sample();
    tree.delete("M");
    tree.delete(null);
    assertEquals("M F B H T P W", tree.preOrder());
  }
}
