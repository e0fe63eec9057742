/*
 * Supplies a Comparator over android.util.Pair values, for sorting lists of such pairs by
 * direction.
 */
package app.positions;

import android.util.Pair;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import quebec.artm.chrono.data.DirectionType;

// Orders pairs by the DirectionType held in their first element.
public final class PairDirectionComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        DirectionType directionType1 = (DirectionType) ((Pair) left).first;
        DirectionType directionType2 = (DirectionType) ((Pair) right).first;
        // compareValues puts a null DirectionType before any non-null one and otherwise uses
        // DirectionType's own ordering. A non-Pair argument, or a first element of another type,
        // fails with ClassCastException.
        return ComparisonsKt.compareValues(directionType1, directionType2);
    }
}
