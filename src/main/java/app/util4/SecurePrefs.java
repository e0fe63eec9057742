package app.util4;

import android.content.Context;

import app.card.ui.TaggedHolder;
import app.security.BookingDetailRefreshAction;
import app.security.BookingStatus;
import app.security.ConnectionStateContinuation;
import app.security.KeyBuilder;
import app.security.PrefsEditor;
import app.security.ScheduleLoader;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class SecurePrefs {
    public static SecurePrefs instance;
    public Context context = null;
    public ConnectionStateContinuation prefs = null;

    private SecurePrefs() {
    }

    /**
     * Only the first call builds the instance; later calls return at once, whatever context they
     * pass.
     */
    public static synchronized void init(Context context) {
        if (instance != null) {
            return;
        }
        SecurePrefs securePrefs = new SecurePrefs();
        // Set before the context check, so a first call with null context leaves prefs null for
        // good.
        instance = securePrefs;
        if (context == null) {
            return;
        }
        securePrefs.context = context.getApplicationContext();
        try {
            KeyBuilder builder = new KeyBuilder(instance.context);
            builder.setKeyScheme(BookingDetailRefreshAction.AES256_GCM);
            TaggedHolder holder = builder.build();
            SecurePrefs current = instance;
            current.prefs = ConnectionStateContinuation.create(current.context, holder, ScheduleLoader.AES256_SIV, BookingStatus.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            // Key or storage setup failures surface as unchecked exceptions from init.
            throw new RuntimeException(e);
        }
    }

    /**
     * Any read error returns defaultValue instead of propagating.
     */
    public final String getString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public final void putString(String key, String value) {
        PrefsEditor edit = (PrefsEditor) prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }
}
