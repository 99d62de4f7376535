package matrix.structures.other;

import matrix.structures.CDT.CDT;
import matrix.structures.FDT.probe.Table;

/**
 * Operations repeated over many elements.
 */
public class IteratedOperations
{
  /**
  * Insert each entry of <I>table</I> into <I>cdt</I>, in order.
  * @param cdt The structure to insert into
  * @param table The entries to insert
  */
  public static void iteratedInsert(CDT cdt, Table table){
    for (int i = 0; i < table.size(); i++)
      cdt.insert(table.getObject(i));
  }
}
