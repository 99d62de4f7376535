package matrix.util;

import matrix.structures.FDT.BinaryTree;

/**
 * Traversals of a binary tree, giving its nodes' elements separated by single spaces.<br>
 * A node without an element adds nothing, so an empty tree gives "".
 */
public class Traverse
{
  /**
  * Return the elements in order: left subtree, node, right subtree.
  * @param tree The tree, or null
  * @return the elements
  */
  public static String traverseInOrder(BinaryTree tree){
    StringBuffer out = new StringBuffer();
    inOrder(tree, out);
    return out.toString();
  }

  /**
  * Return the elements in pre-order: node, left subtree, right subtree.
  * @param tree The tree, or null
  * @return the elements
  */
  public static String traversePreOrder(BinaryTree tree){
    StringBuffer out = new StringBuffer();
    preOrder(tree, out);
    return out.toString();
  }

  /**
  * Return the elements in post-order: left subtree, right subtree, node.
  * @param tree The tree, or null
  * @return the elements
  */
  public static String traversePostOrder(BinaryTree tree){
    StringBuffer out = new StringBuffer();
    postOrder(tree, out);
    return out.toString();
  }

  /**
  * Return the elements level by level, each level from left to right.
  * @param tree The tree, or null
  * @return the elements
  */
  public static String traverseLevelOrder(BinaryTree tree){
    StringBuffer out = new StringBuffer();
    for (int depth = 0; level(tree, depth, out); depth++)
      ;
    return out.toString();
  }

  private static void inOrder(BinaryTree tree, StringBuffer out){
    if (tree == null)
      return;
    inOrder(tree.getLeft(), out);
    add(tree, out);
    inOrder(tree.getRight(), out);
  }

  private static void preOrder(BinaryTree tree, StringBuffer out){
    if (tree == null)
      return;
    add(tree, out);
    preOrder(tree.getLeft(), out);
    preOrder(tree.getRight(), out);
  }

  private static void postOrder(BinaryTree tree, StringBuffer out){
    if (tree == null)
      return;
    postOrder(tree.getLeft(), out);
    postOrder(tree.getRight(), out);
    add(tree, out);
  }

  /**
  * Add the elements of the nodes at <I>depth</I> below <I>tree</I>, from left to right.
  * @return true if any node stands at that depth
  */
  private static boolean level(BinaryTree tree, int depth, StringBuffer out){
    if (tree == null)
      return false;
    if (depth == 0){
      add(tree, out);
      return true;
    }
    boolean left = level(tree.getLeft(), depth - 1, out);
    return level(tree.getRight(), depth - 1, out) || left;
  }

  private static void add(BinaryTree tree, StringBuffer out){
    if (tree.getElement() == null)
      return;
    if (out.length() > 0)
      out.append(' ');
    out.append(tree.getElement());
  }
}
