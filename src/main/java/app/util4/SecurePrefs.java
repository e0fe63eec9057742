/*
 * Keeps one process-wide SharedPreferences stored under the name "SecurePrefs", with keys and
 * values encrypted using an AES-256 master key. init must run first with a non-null context;
 * getString and putString then work through prefs.
 */
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class SecurePrefs {
    public static SecurePrefs instance;
    public Context context = null;
    public SharedPreferences prefs = null;

    private SecurePrefs() {
    }

    public static synchronized void init(Context context) {
        if (instance != null) {
            return;
        }
        SecurePrefs securePrefs = new SecurePrefs();
        // instance is set before any key work. A later init therefore returns early, and prefs
        // stays null, even if this call had a null context or threw.
        instance = securePrefs;
        if (context == null) {
            return;
        }
        // The application context is kept instead of the caller's, so the singleton does not hold
        // on to a shorter-lived context.
        securePrefs.context = context.getApplicationContext();
        try {
            MasterKey.Builder builder = new MasterKey.Builder(instance.context);
            builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
            MasterKey holder = builder.build();
            SecurePrefs current = instance;
            current.prefs = EncryptedSharedPreferences.create(current.context, "SecurePrefs", holder, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    public final String getString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        // commit writes synchronously before returning; this needs prefs to have been set by init.
        edit.commit();
    }
}
