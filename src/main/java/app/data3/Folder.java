/*
 * Keeps a folder record for Realm made of a numeric id and a name.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Folder extends RealmObject {
    public long folderId;
    public String folderName;

    /**
     * The name is set through setFolderName so a proxy subclass overriding it stores the
     * empty-string default. The id stays 0.
     */
    public Folder() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setFolderName("");
    }

    public long getFolderId() { return folderId; }
    public void setFolderId(long id) { this.folderId = id; }
    public String getFolderName() { return folderName; }
    public void setFolderName(String n) { this.folderName = n; }
}
