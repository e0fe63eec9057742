/*
 * Maps favorite kinds to their wire strings. FavoriteDeserializer compares against value, and Gson
 * reads enums through SerializedName.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

enum class FavoriteType(val value: String) {
    @SerializedName("VEHICULEPARTAGE")
    BIXI_FAVORITE("VEHICULEPARTAGE"),

    @SerializedName("ARRET")
    STOP_FAVORITE("ARRET"),

    @SerializedName("ADRESSE")
    BOOKMARK_FAVORITE("ADRESSE")
}
