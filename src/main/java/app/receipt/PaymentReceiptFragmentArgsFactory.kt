/*
 * Builds PaymentReceiptFragmentArgs from a Bundle, reading isSuccess as a required argument and
 * isGooglePay as an optional one.
 */
package app.receipt

import android.os.Bundle

object PaymentReceiptFragmentArgsFactory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentReceiptFragmentArgs {
        bundle.setClassLoader(PaymentReceiptFragmentArgs::class.java.classLoader)
        val resultBoolean: Boolean
        // A missing isSuccess throws IllegalArgumentException instead of taking a default. A
        // missing isGooglePay falls back to false.
        if (bundle.containsKey("isSuccess")) {
            resultBoolean = bundle.getBoolean("isSuccess")
        } else {
            throw IllegalArgumentException("Required argument \"isSuccess\" is missing and does not have an android:defaultValue")
        }
        return PaymentReceiptFragmentArgs(
            resultBoolean,
            if (bundle.containsKey("isGooglePay")) {
                bundle.getBoolean("isGooglePay")
            } else {
                false
            },
        )
    }
}
