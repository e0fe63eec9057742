/*
 * Scans entries in list order and returns the first matching entry's rate, or -1 when none
 * matches.
 */
package app.contracts;

import java.util.ArrayList;
import java.util.Iterator;

public final class TableRateLookup extends RateLookup {
    public ArrayList<RateEntry> entries;

    @Override
    public final int rateFor(int tariff) {
        Iterator<RateEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            RateEntry lookup = iterator.next();
            if (lookup.index == tariff) {
                // All-zero entries are skipped: with only entry (0, 0), rateFor(0) returns -1.
                if (lookup.rate != 0 || lookup.index != 0) {
                    return lookup.rate;
                }
            }
        }
        return -1;
    }
}
