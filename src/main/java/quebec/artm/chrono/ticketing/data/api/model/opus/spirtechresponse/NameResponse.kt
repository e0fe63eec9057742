/*
 * Gson model of a name in English and French, both optional and defaulting to null.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

class NameResponse(
    @SerializedName("en") val en: String? = null,
    @SerializedName("fr") val fr: String? = null
) {
    /**
     * The type check means a LocalizedString holding the same two texts is never equal to a
     * NameResponse.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NameResponse) return false

        if (en != other.en) return false
        if (fr != other.fr) return false

        return true
    }

    override fun hashCode(): Int {
        var result = en?.hashCode() ?: 0
        result = 31 * result + (fr?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NameResponse(en=$en, fr=$fr)"
    }

}
