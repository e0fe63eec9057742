/*
 * Gives every subclassed response a warnings list, empty unless the JSON supplies one.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

open class SpirtechBaseResponse {
    @SerializedName("warnings")
    val warnings: List<String> = emptyList()
}
