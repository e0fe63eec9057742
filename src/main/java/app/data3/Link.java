/*
 * Models a link record for Realm with an id, a URL string and a click count.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Link extends RealmObject {
    public long linkId;
    public String url;
    public long clicks;

    public Link() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The URL defaults to the empty string through its setter. Clicks starts at 0 and nothing
        // here increments it, so a new count has to be written with setClicks.
        setUrl("");
    }

    public long getLinkId() { return linkId; }
    public void setLinkId(long id) { this.linkId = id; }
    public String getUrl() { return url; }
    public void setUrl(String u) { this.url = u; }
    public long getClicks() { return clicks; }
    public void setClicks(long c) { this.clicks = c; }
}
