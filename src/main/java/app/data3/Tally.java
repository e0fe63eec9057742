/*
 * Counts votes for Realm in three long fields, yes, no and abstain, next to an id.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Tally extends RealmObject {
    public long tallyId;
    /**
     * No total is stored, so callers sum the three counts: for example, 3 yes, 2 no and 1 abstain
     * gives 6.
     */
    public long yesCount;
    public long noCount;
    public long abstainCount;

    /**
     * All counts start at 0, and the setters replace the value rather than add to it.
     */
    public Tally() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getTallyId() { return tallyId; }
    public void setTallyId(long id) { this.tallyId = id; }
    public long getYesCount() { return yesCount; }
    public void setYesCount(long y) { this.yesCount = y; }
    public long getNoCount() { return noCount; }
    public void setNoCount(long n) { this.noCount = n; }
    public long getAbstainCount() { return abstainCount; }
    public void setAbstainCount(long a) { this.abstainCount = a; }
}
