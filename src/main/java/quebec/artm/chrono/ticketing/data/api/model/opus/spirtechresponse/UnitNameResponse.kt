package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName as Alias

/**
 * Both lists default to empty, so a missing language gives an empty list rather than null.
 */
data class UnitNameResponse(
        @Alias("en")
        val en: ArrayList<String> = ArrayList(),
        @Alias("fr")
        val fr: ArrayList<String> = ArrayList()
)
