/*
 * Holds one place suggestion as a name, an address and a place identifier.
 */
package app.meltario

data class Suggestion(val name :String, val address :String, val placeId :String)
