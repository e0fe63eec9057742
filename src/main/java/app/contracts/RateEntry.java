/*
 * Immutable pair of a rate and the tariff index it applies to.
 */
package app.contracts;

public final class RateEntry {
    public final int rate;
    public final int index;

    public RateEntry(int rate, int index) {
        this.rate = rate;
        this.index = index;
    }
}
