/*
 * Two int arrays of ten elements each, regardless of the size argument.
 */
package app.crypto.state;

public final class IntBuffersTen {
    public final int[] primary;
    public final int[] secondary;

    public IntBuffersTen(int size) {
        this.primary = new int[10];
        this.secondary = new int[10];
    }
}
