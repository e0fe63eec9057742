/*
 * Table node: the no-argument form has 256 child slots, while the other form is a leaf holding a
 * symbol and a bit length.
 */
package app.http2;

public final class HuffmanNode
{
    public final int bitLength;
    public final int symbol;
    public final HuffmanNode[] children;

    public HuffmanNode() {
        children = new HuffmanNode[256];
        symbol = 0;
        bitLength = 0;
    }

    public HuffmanNode(final int symbol, final int bitLength) {
        this.children = null;
        this.symbol = symbol;
        // Keeps the value in the range 1 to 8: 16 becomes 8 and 9 becomes 1.
        final int mask = bitLength & 7;
        this.bitLength = mask == 0 ? 8 : mask;
    }
}
