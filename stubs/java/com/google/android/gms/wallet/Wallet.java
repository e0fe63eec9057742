/*
 * Stand-in for Google Pay's wallet API (com.google.android.gms:play-services-wallet), which no
 * registry serves and whose service lives in the Play services app that this host lacks. It lets
 * the payment code run: the client it hands out answers that Google Pay is not ready and refuses
 * to load payment data, so no payment goes through Google Pay. Called members only.
 */
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(options);
    }

    /** The environment the client is built for. */
    public static final class WalletOptions {
        public final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
