/*
 * Holds one traffic icon's image URL and its already-localized description.
 */
package app.traffic

data class TrafficIconDataModel(
    val iconUrl: String,
    val description: String
)
