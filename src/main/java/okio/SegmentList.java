/*
 * Presents an array of ByteString segments as a read-only random-access list, with an int array of
 * offsets stored alongside. Lookups go straight to the array, and the search overrides reject
 * non-ByteString arguments before delegating to the base list.
 */
package okio;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;

public final class SegmentList extends AbstractList implements RandomAccess {
   public final ByteString[] segments;
   public final int[] segmentOffsets;
   public static final SegmentListCompanion EMPTY = new SegmentListCompanion(0);

   public SegmentList(ByteString[] segments, int[] segmentOffsets) {
      this.segments = segments;
      this.segmentOffsets = segmentOffsets;
   }

   @Override
   public final Object get(int index) {
      // An index outside the array throws ArrayIndexOutOfBoundsException from the array access.
      return this.segments[index];
   }

   @Override
   public final int getSize() {
      return this.segments.length;
   }

   @Override
   public final boolean contains(Object element) {
      // A non-ByteString argument, e.g. a String, returns false at once without scanning.
      return element instanceof ByteString ? super.contains((ByteString)element) : false;
   }

   @Override
   public final int indexOf(Object element) {
      return element instanceof ByteString ? super.indexOf((ByteString)element) : -1;
   }

   @Override
   public final int lastIndexOf(Object element) {
      return element instanceof ByteString ? super.lastIndexOf((ByteString)element) : -1;
   }
}
