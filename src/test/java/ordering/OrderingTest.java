package ordering;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import model.Record;

public class OrderingTest {
    static int prepared;
    static int ties;

    static final class Item extends SortableItem {
        @Override public void prepare() { prepared++; }
        @Override public void resolveTie() { ties++; }
    }

    @Test
    public void compareToPreparesBothAndLeavesTheTieToTheSubclass() {
        assertEquals(0, new Item().compareTo(new Item()));
        assertEquals(2, prepared);
        assertEquals(1, ties);
    }

    @Test
    public void typeTokenCapturesRecord() {
        assertEquals(Record.class, TypeLiterals.typeToken.getType());
    }
}
