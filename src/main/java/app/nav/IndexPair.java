/*
 * Start and end indices are mutable and default to -1, while both offsets are final at -1.
 */
package app.nav;

public final class IndexPair {
    public int startIndex = -1;
    public int endIndex = -1;
    public final int startOffset = -1;
    public final int endOffset = -1;

}
