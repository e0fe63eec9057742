/*
 * Three int arrays, each always created with 16 elements; the size argument does not change their
 * length.
 */
package app.crypto.state;

public final class IntBuffersSixteenTriple {
    public final int[] primary;
    public final int[] secondary;
    public final int[] tertiary;

    public IntBuffersSixteenTriple(int size) {
        this.primary = new int[16];
        this.secondary = new int[16];
        this.tertiary = new int[16];
    }
}
