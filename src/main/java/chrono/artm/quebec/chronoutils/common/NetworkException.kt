/*
 * Sealed base for network failures, so a when over its subclasses can be exhaustive.
 */
package chrono.artm.quebec.chronoutils.common

sealed class NetworkException: Exception()
