/*
 * Maps an integer key to a rate; each subclass picks the strategy.
 */
package app.contracts;

public abstract class RateLookup {
    public abstract int rateFor(int i);
}
