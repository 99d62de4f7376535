package matrix.structures.other;

import matrix.structures.FDT.Tree;
import matrix.structures.FDT.probe.Table;

/**
 * Comparison of whole structures.
 */
public class Comparer
{
  /**
  * Compare two trees node by node.
  * @param a One tree, or null
  * @param b The other tree, or null
  * @return true if both are null, or their elements are equal and their subtrees pairwise identical
  */
  public static boolean compareIdentical(Tree a, Tree b){
    if (a == null || b == null)
      return a == b;
    if (!equal(a.getElement(), b.getElement()))
      return false;
    Tree[] subA = a.getSubTrees();
    Tree[] subB = b.getSubTrees();
    if (subA.length != subB.length)
      return false;
    for (int i = 0; i < subA.length; i++)
      if (!compareIdentical(subA[i], subB[i]))
        return false;
    return true;
  }

  /**
  * Compare two elements; two Tables are equal when they have the same size and equal entries.
  * @param a One element, or null
  * @param b The other element, or null
  * @return true if the elements are equal
  */
  private static boolean equal(Object a, Object b){
    if (a instanceof Table && b instanceof Table){
      Table tA = (Table)a;
      Table tB = (Table)b;
      if (tA.size() != tB.size())
        return false;
      for (int i = 0; i < tA.size(); i++)
        if (!equal(tA.getObject(i), tB.getObject(i)))
          return false;
      return true;
    }
    return (a == null ? b == null : a.equals(b));
  }
}
