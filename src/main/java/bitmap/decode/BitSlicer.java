/*
 * Holds the logger shared by the decoders, together with a static helper that cuts out part of a
 * bit array.
 */
package bitmap.decode;

import java.text.SimpleDateFormat;

import app.decode.Lifecycle;

public final class BitSlicer {
    public final static int ZERO = 0;

    public Lifecycle logger;

    public final static SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm");

    /**
     * Copies array[begin, end) into a new array; indexes past the source stay false, so slicing
     * four bits from 2 to 6 ends with two false entries.
     */
    public static boolean[] slice(boolean[] array, int begin, int end) {
        boolean[] result = new boolean[end - begin];
        int j = 0;
        for (boolean bool : array) {
            if (j >= begin && j < end) {
                result[j - begin] = bool;
            }
            j++;
        }
        return result;
    }

}
