/*
 * Checks that SortableItem.compareTo calls prepare on both items and takes its result from the
 * subclass's resolveTie, both counted in static fields, and that TypeLiterals.typeToken holds
 * Record.
 */
package ordering;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import model.Record;

public class OrderingTest {
    static int prepared;
    static int ties;

    static final class Item extends SortableItem {
        final int rank;
        Item(int rank) { this.rank = rank; }
        @Override public void prepare() { prepared++; }
        @Override public int resolveTie(SortableItem other) { ties++; return rank - ((Item) other).rank; }
    }

    @Test
    public void compareToPreparesBothAndLeavesTheTieToTheSubclass() {
        // Rank 1 minus rank 2 gives the -1, so the result comes from resolveTie.
        assertEquals(-1, new Item(1).compareTo(new Item(2)));
        assertEquals(2, prepared);
        assertEquals(1, ties);
    }

    @Test
    public void typeTokenCapturesRecord() {
        assertEquals(Record.class, TypeLiterals.typeToken.getType());
    }
}
