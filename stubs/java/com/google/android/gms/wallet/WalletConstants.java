/*
 * Stand-in for Google Pay's wallet API (com.google.android.gms:play-services-wallet), which no
 * registry serves: the constants the app names. See Wallet for what the stand-in does.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;

    private WalletConstants() {
    }
}
