/*
 * Gives the same ordering as ItemSortKeyComparator: Favorites compare by getIndex through
 * compareValues, and equal indexes compare as 0.
 */
package favorites;

import app.meltario.Favorite;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemSortOrderComparator implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((Favorite)a).getIndex(), ((Favorite)b).getIndex());
   }
}
