/*
 * Sorts Favorite items in ascending order of getIndex using Kotlin's compareValues. Any argument
 * that is not a Favorite fails the cast with a ClassCastException.
 */
package favorites;

import app.meltario.Favorite;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemSortKeyComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((Favorite)a).getIndex(), ((Favorite)b).getIndex());
   }
}
