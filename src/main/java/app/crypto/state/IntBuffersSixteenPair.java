/*
 * Pair of int arrays, each always 16 elements long whatever size is passed.
 */
package app.crypto.state;

public final class IntBuffersSixteenPair {
    public final int[] primary;
    public final int[] secondary;

    public IntBuffersSixteenPair(int size) {
        this.primary = new int[16];
        this.secondary = new int[16];
    }
}
