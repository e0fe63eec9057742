/*
 * Input that pairs a raw link string with the host names it may match.
 */
package app.deeplink

data class Params(val incomingUri: String, val hostNames: List<String>)
