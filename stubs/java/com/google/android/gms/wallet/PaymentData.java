/*
 * Stand-in for Google Pay's wallet API (see Wallet): the payment data a result intent carries as
 * JSON text. The stand-in client never starts a payment, so an intent only carries one when code
 * puts it there (extra "paymentData").
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private static final String EXTRA = "paymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData getFromIntent(Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
