package app.session;

import android.content.Context;

import app.transaction.SessionIds;
import app.util4.SecurePrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * What the card manager was set up with: the application context, the card applications (AIDs)
 * to look for, the client id and the servers' URLs (0: stored value, 1: reload). current is the
 * one NfcPaymentManager.initialize made.
 */
public final class CardContext {
    public static CardContext current;

    public final Context context;
    public final String name;
    public String clientId = "";
    public final List<byte[]> aids = new ArrayList<>();
    public final List<String> serverUrls = new ArrayList<>();

    public CardContext(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public Context getContext() {
        return context;
    }

    public List<byte[]> getAids() {
        return aids;
    }

    public String getServerUrl(int index) {
        return index < serverUrls.size() ? serverUrls.get(index) : null;
    }

    /** The kinds of tag the application accepts, as last given to setTargets. */
    public int[] getTargetTypes() {
        try {
            JSONArray targets = new JSONArray(SecurePrefs.instance.getString("targets", "[]"));
            int[] types = new int[targets.length()];
            for (int i = 0; i < types.length; i++) {
                types[i] = targets.getInt(i);
            }
            return types;
        } catch (Exception e) {
            return new int[0];
        }
    }

    /** Makes sure a session id exists before a server call that needs one. */
    public void prepareSession() {
        SessionIds.resetSessionId(false);
    }
}
