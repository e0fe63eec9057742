/*
 * Describes a transfer for Realm with two long ids, fromId and toId, and two lists named sender
 * and receiver.
 */
package app.data3;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Transfer extends RealmObject {
    public long fromId;
    public long toId;
    /**
     * Both lists are raw RealmList, so their element type is not fixed here.
     */
    public RealmList sender;
    public RealmList receiver;

    public Transfer() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each list starts as a new empty RealmList set through its setter, so a fresh object
        // returns empty lists, not null. fromId and toId start at 0 and are not checked against
        // each other.
        setSender(new RealmList());
        setReceiver(new RealmList());
    }

    public RealmList getSender() { return sender; }
    public void setSender(RealmList s) { this.sender = s; }
    public RealmList getReceiver() { return receiver; }
    public void setReceiver(RealmList r) { this.receiver = r; }
    public long getFromId() { return fromId; }
    public void setFromId(long f) { this.fromId = f; }
    public long getToId() { return toId; }
    public void setToId(long t) { this.toId = t; }
}
