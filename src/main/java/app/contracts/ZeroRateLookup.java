/*
 * Rate lookup that returns 0 for every key.
 */
package app.contracts;

public final class ZeroRateLookup extends RateLookup {
    @Override
    public final int rateFor(int i){
        return 0;
    }
}
