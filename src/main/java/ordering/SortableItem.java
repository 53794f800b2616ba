package ordering;

import kotlin.jvm.internal.Intrinsics;

import enums.EnumUtility;

public abstract class SortableItem implements Comparable {

    @Override
    public final int compareTo(Object o) {
        // Casting null succeeds, so a null argument reaches the not-null check below.
        SortableItem other = (SortableItem)o;
        Intrinsics.checkNotNullParameter(other, "other");
        // Both items are prepared again on every comparison.
        prepare();
        other.prepare();
        // Both items have the same rank, so the tie is left to the subclass
        int result = EnumUtility.compare(2, 2);
        if (result == 0) {
            result = resolveTie(other);
        }
        return result;
    }

    public abstract void prepare();

    public abstract int resolveTie(SortableItem other);
}
