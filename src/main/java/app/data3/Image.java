/*
 * Holds an image record for Realm as a numeric id plus raw bytes.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Image extends RealmObject {
    public long imageId;
    public byte[] data;

    public Image() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts data as a zero-length array rather than null, so getData returns an array of
        // length 0 until bytes are set.
        setData(new byte[0]);
    }

    public long getImageId() { return imageId; }
    public void setImageId(long id) { this.imageId = id; }
    public byte[] getData() { return data; }
    public void setData(byte[] d) { this.data = d; }
}
