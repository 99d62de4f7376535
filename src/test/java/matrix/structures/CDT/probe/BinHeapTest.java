/*
 * Checks that BinHeap returns Integer keys smallest first, including duplicates and keys added as
 * a Table through the CDT insert. It also checks that an object that does not supply a priority is
 * not stored.
 */
package matrix.structures.CDT.probe;

import static org.junit.Assert.*;

import matrix.structures.FDT.probe.Key;
import matrix.structures.FDT.probe.Table;
import org.junit.Test;

public class BinHeapTest
{
  @Test
  public void keysComeOutInAscendingOrder(){
    BinHeap heap = new BinHeap();
    int[] values = {5, 3, 8, 3};
    for (int i = 0; i < values.length; i++)
      heap.ADTinsert(new Key(Integer.valueOf(values[i])));
    Table table = new Table("more keys");
    table.setObject(new Key(Integer.valueOf(10)), 0);
    table.setObject(new Key(Integer.valueOf(1)), 1);
    table.setObject(new Key(Integer.valueOf(3)), 2);
    // The Table's three keys join the four inserted one by one, so seven come out, with 3 three
    // times.
    heap.insert(table);
    String out = "";
    while (!heap.ADTIsEmpty())
      out += heap.ADTdeleteMin() + " ";
    assertEquals("1 3 3 3 5 8 10 ", out);
  }

  @Test
  public void refusesObjectWithoutPriority(){
    BinHeap heap = new BinHeap();
    heap.insert("no priority");
    assertTrue(heap.ADTIsEmpty());
  }
}
