/*
 * Stand-in for androidx.security:security-crypto's MasterKey (the library can't run under
 * Robolectric, the app's host here: it needs the device's AndroidKeyStore, which the host lacks).
 * Called members only: a key is known by its alias and scheme; nothing is kept in a key store.
 */
package androidx.security.crypto;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class MasterKey {
    public static final String DEFAULT_MASTER_KEY_ALIAS = "_androidx_security_master_key_";

    public enum KeyScheme {
        AES256_GCM
    }

    final String alias;
    final KeyScheme scheme;

    MasterKey(String alias, KeyScheme scheme) {
        this.alias = alias;
        this.scheme = scheme;
    }

    public static final class Builder {
        private final String alias;
        private KeyScheme scheme;

        public Builder(Context context) {
            this(context, DEFAULT_MASTER_KEY_ALIAS);
        }

        public Builder(Context context, String alias) {
            this.alias = alias;
        }

        public Builder setKeyScheme(KeyScheme keyScheme) {
            this.scheme = keyScheme;
            return this;
        }

        public MasterKey build() throws GeneralSecurityException, IOException {
            if (scheme == null) {
                throw new IllegalArgumentException("build() called before setKeyScheme");
            }
            return new MasterKey(alias, scheme);
        }
    }
}
