/*
 * Keeps two identifiers. One is a process-wide random UUID in sessionId that callers create or
 * replace through resetSessionId. The other, returned by getSessionId, is a UUID persisted in
 * SecurePrefs.
 */
package app.transaction;

import app.util4.SecurePrefs;

import java.util.UUID;

public final class SessionIds {

    public static String sessionId;

    /**
     * Passing false creates an id only if none exists yet, while true always replaces it.
     */
    public static void resetSessionId(boolean reset){
        if ( sessionId == null || reset ) sessionId = UUID.randomUUID().toString();
    }

    public static String getSessionId() {
        String androidId = SecurePrefs.instance.getString("", "nothing");
        // "nothing" marks an absent entry, so the first call generates and stores a UUID and later
        // calls return that stored value.
        if ( androidId.equals("nothing") ) {
            androidId = UUID.randomUUID().toString();
            SecurePrefs.instance.putString("", androidId);
        }
        return androidId;

    }
}
