/*
 * Carries an optional operation, key reference and signature; all default to null.
 */
package app.ticketing.model

data class LoadingOperation(
    val operation64: String? = null,
    val keyRef: String? = null,
    val signature: String? = null
)
