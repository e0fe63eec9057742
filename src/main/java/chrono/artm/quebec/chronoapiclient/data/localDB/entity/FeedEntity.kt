package chrono.artm.quebec.chronoapiclient.data.localDB.entity

import com.google.gson.annotations.SerializedName as Alias

/**
 * url and cause default to an empty string but may be null. agencyId, routeId and stopId have no
 * default and must always be passed, even as null. stopId is stored under the alias arretId.
 */
data class FeedEntity(val id: Long = 0,
                      @Alias(value = "title") val title: String = "",
                      @Alias(value = "message") val message: String = "",
                      @Alias(value = "creationTimestamps") val creationTimestamps: Long = 0,
                      @Alias(value = "url") val url: String? = "",
                      @Alias(value = "cause") val cause: String? = "",
                      @Alias(value = "agencyId")val agencyId: String?,
                      @Alias(value = "routeId")val routeId: String?,
                      @Alias(value = "arretId")val stopId: String?,
                      @Alias(value = "type")val type: String = ""

) {

}
