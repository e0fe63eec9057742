/*
 * Keeps one settings record for Realm: an id, seven boolean switches and three long values for
 * interval, timeout and retries. The getters and setters map one-to-one onto fields.
 */
package app.data3;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Settings2 extends RealmObject {
    public long settingsId;
    public boolean notify;
    public boolean vibrate;
    public boolean darkMode;
    public boolean wifiOnly;
    public boolean autoUpdate;
    public boolean newsletter;
    public boolean analytics;
    /**
     * interval, timeout and retries carry no unit or range check here, so a negative value is
     * stored as given.
     */
    public long interval;
    public long timeout;
    public long retries;

    /**
     * No defaults are assigned, so every switch starts false and the numeric values start at 0.
     */
    public Settings2() {
        // Realm proxies need their object context before defaults are assigned.
        if (this instanceof RealmObjectProxy) { ((RealmObjectProxy) this).realm$injectObjectContext(); }
    }

    public long getSettingsId() { return settingsId; }
    public void setSettingsId(long id) { this.settingsId = id; }
    public boolean isNotify() { return notify; }
    public void setNotify(boolean b) { this.notify = b; }
    public boolean isVibrate() { return vibrate; }
    public void setVibrate(boolean b) { this.vibrate = b; }
    public boolean isDarkMode() { return darkMode; }
    public void setDarkMode(boolean b) { this.darkMode = b; }
    public boolean isWifiOnly() { return wifiOnly; }
    public void setWifiOnly(boolean b) { this.wifiOnly = b; }
    public boolean isAutoUpdate() { return autoUpdate; }
    public void setAutoUpdate(boolean b) { this.autoUpdate = b; }
    /**
     * isEnabled and setEnabled read and write the newsletter field. No accessor uses that field's
     * own name, so this pair is the only method path to it.
     */
    public boolean isEnabled() { return newsletter; }
    public void setEnabled(boolean b) { this.newsletter = b; }
    public boolean isAnalytics() { return analytics; }
    public void setAnalytics(boolean b) { this.analytics = b; }
    public long getInterval() { return interval; }
    public void setInterval(long i) { this.interval = i; }
    public long getTimeout() { return timeout; }
    public void setTimeout(long t) { this.timeout = t; }
    public long getRetries() { return retries; }
    public void setRetries(long r) { this.retries = r; }
}
