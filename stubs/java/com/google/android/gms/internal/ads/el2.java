/*
 * Stand-in for an R8-merged helper that the build left under a Play services internal name (no
 * served artifact holds it), written from its callers: C1 builds the error handed to an ad
 * listener (its code and message), Z records the first failure of a background worker in the
 * reference its owner checks.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class el2 {
    public final int code;
    public final String message;
    public final Object cause;

    private el2(int code, String message, Object cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static el2 C1(int code, String message, Object cause) {
        return new el2(code, message, cause);
    }

    public static void Z(AtomicReference<RuntimeException> pending, RuntimeException error) {
        pending.compareAndSet(null, error);
    }
}
