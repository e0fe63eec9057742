@file:JvmName("InlineHelpersKt")

package app.injection

/**
 * String helpers that the card reader's Java code calls on the InlineHelpersKt class.
 */

/** The prefix followed by the exception's message. */
fun appendExceptionMessage(e: Throwable, prefix: String): String = prefix + e.message

/** The three parts joined in order. */
fun concat(first: String, second: String, third: String): String = first + second + third
