/*
 * Holds cached responses keyed by integer id; getEntry returns null for an id without an entry.
 */
package app.card.load;

import android.util.SparseArray;

import app.transaction.TransactionStore;

public final class ResponseCache extends TransactionStore {
    public final SparseArray entries = new SparseArray();

    public final CachedResponse getEntry(int statusId) {
        return (CachedResponse)this.entries.get(statusId);
    }
}
