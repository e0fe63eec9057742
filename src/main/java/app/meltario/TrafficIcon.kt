/*
 * Pairs a traffic icon id with French and English descriptions and its iconUrl.
 */
package app.meltario

data class TrafficIcon(val trafficIconId: Long, val frDescription: String, val enDescription: String, val iconUrl: String)
