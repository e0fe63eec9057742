/*
 * Holds lists of unit name strings in English and French, which Gson reads from the "en" and "fr"
 * keys.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

data class UnitNameResponse(
        @SerializedName("en")
        val en: ArrayList<String> = ArrayList(),
        @SerializedName("fr")
        val fr: ArrayList<String> = ArrayList()
)
