/*
 * Gson model of a card load reply: a success flag and the optional new card contents, read from
 * the JSON key newContents into a JSONObject.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class CardLoadResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("newContents") val cardContent: JSONObject?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardLoadResponse) return false

        if (success != other.success) return false
        if (cardContent != other.cardContent) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with 1 or 0 for the flag, then adds the contents hash, which counts as 0
        // when absent.
        var result = if (success) 1 else 0
        result = 31 * result + (cardContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardLoadResponse(success=$success, cardContent=$cardContent)"
    }

}
