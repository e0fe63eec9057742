/*
 * Keeps a playlist for Realm as an id and two lists, head and tail, each reached through a getter
 * and setter.
 */
package app.data3;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Playlist extends RealmObject {
    public long playlistId;
    public RealmList head;
    public RealmList tail;

    public Playlist() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both lists start as new empty RealmList instances, so getHead and getTail return an
        // empty list rather than null on a fresh object. setHead or setTail can still replace
        // them, including with null.
        setHead(new RealmList());
        setTail(new RealmList());
    }

    public long getPlaylistId() { return playlistId; }
    public void setPlaylistId(long id) { this.playlistId = id; }
    public RealmList getHead() { return head; }
    public void setHead(RealmList h) { this.head = h; }
    public RealmList getTail() { return tail; }
    public void setTail(RealmList t) { this.tail = t; }
}
