/*
 * Models a badge record for Realm with an id, a label, a color and an icon, each reached through a
 * getter and setter pair.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Badge extends RealmObject {
    public long badgeId;
    public String label;
    public String color;
    public String icon;

    /**
     * Only label gets a default, the empty string, set through its setter so a proxy override sees
     * it. Color and icon stay null until assigned.
     */
    public Badge() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setLabel("");
    }

    public long getBadgeId() { return badgeId; }
    public void setBadgeId(long id) { this.badgeId = id; }
    public String getLabel() { return label; }
    public void setLabel(String l) { this.label = l; }
    public String getColor() { return color; }
    public void setColor(String c) { this.color = c; }
    public String getIcon() { return icon; }
    public void setIcon(String i) { this.icon = i; }
}
