/*
 * Wraps an IOException raised during a Stripe request in an exception whose message names the
 * request target and gives connectivity advice.
 */
package com.stripe.android.exception

import java.io.IOException

/**
 * `APIConnectionException` is thrown in the case that an error occurs while connecting to Stripe.
 */
class APIConnectionException(
    message: String? = null,
    cause: Throwable? = null
) : StripeException(cause = cause, message = message) {

    companion object {
        internal fun create(
            e: IOException,
            url: String? = null
        ): APIConnectionException {
            // A null or blank url gives just Stripe, while a url u gives Stripe (u). The
            // IOException's message follows, and the IOException itself is kept as the cause.
            val baseUrl = listOfNotNull("Stripe", url?.takeIf { it.isNotBlank() }?.let { "($it)" })
                .joinToString(" ")

            return APIConnectionException(
                "IOException during API request to $baseUrl: ${e.message}. " +
                    "Please check your internet connection and try again. If this problem persists, " +
                    "you should check Stripe's service status at https://twitter.com/stripestatus, " +
                    "or let us know at support@stripe.com.",
                e
            )
        }
    }
}
