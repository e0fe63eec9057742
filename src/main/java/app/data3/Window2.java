/*
 * Stores a window's origin and width for Realm as long fields, beside a numeric id.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Window2 extends RealmObject {
    public long windowId;
    /**
     * Origin coordinates and width are whole numbers with no bounds check, so negative values are
     * kept as given.
     */
    public long originX;
    public long originY;
    public long width;

    /**
     * No defaults are set, so every field starts at 0.
     */
    public Window2() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) { ((RealmObjectProxy) this).realm$injectObjectContext(); }
    }

    public long getWindowId() { return windowId; }
    public void setWindowId(long id) { this.windowId = id; }
    public long getOriginX() { return originX; }
    public void setOriginX(long x) { this.originX = x; }
    public long getOriginY() { return originY; }
    public void setOriginY(long y) { this.originY = y; }
    public long getWidth() { return width; }
    public void setWidth(long w) { this.width = w; }
}
