/*
 * Holds one feed message: its title, text, creation time, optional link and cause, and agency,
 * route and stop references. Gson fills stopId from the JSON key "arretId".
 */
package chrono.artm.quebec.chronoapiclient.data.localDB.entity

import com.google.gson.annotations.SerializedName

/**
 * Only agencyId, routeId and stopId lack defaults, so every construction must pass them, even as
 * null.
 */
data class FeedEntity(val id: Long = 0,
                      @SerializedName(value = "title") val title: String = "",
                      @SerializedName(value = "message") val message: String = "",
                      @SerializedName(value = "creationTimestamps") val creationTimestamps: Long = 0,
                      @SerializedName(value = "url") val url: String? = "",
                      @SerializedName(value = "cause") val cause: String? = "",
                      @SerializedName(value = "agencyId")val agencyId: String?,
                      @SerializedName(value = "routeId")val routeId: String?,
                      @SerializedName(value = "arretId")val stopId: String?,
                      @SerializedName(value = "type")val type: String = ""

) {

}
