/*
 * Stores two long counts, hits and misses, in a Realm object with no other state.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Counter extends RealmObject {
    public long hits;
    public long misses;

    /**
     * No defaults are set, so both counts start at the Java default of 0.
     */
    public Counter() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) { ((RealmObjectProxy) this).realm$injectObjectContext(); }
    }

    public long getHits() { return hits; }
    public void setHits(long h) { this.hits = h; }
    public long getMisses() { return misses; }
    public void setMisses(long m) { this.misses = m; }
}
