/*
 * Stand-in for Google Pay's wallet API (see Wallet): the result code of a failed Google Pay
 * activity and the status that its intent carries (extra "status", a status code), if any.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private static final String EXTRA = "status";

    private AutoResolveHelper() {
    }

    public static Status getStatusFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA)) {
            return null;
        }
        return new Status(data.getIntExtra(EXTRA, 0));
    }
}
