/*
 * Gson model of a text in English and French, either possibly null. FilterResponse and
 * OptionResponse use it for their names, descriptions and details.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

class LocalizedString(
    @SerializedName("en") val en: String?,
    @SerializedName("fr") val fr: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalizedString) return false

        if (en != other.en) return false
        if (fr != other.fr) return false

        return true
    }

    /**
     * Hashes as the en hash times 31 plus the fr hash, counting nulls as 0.
     */
    override fun hashCode(): Int {
        var result = en?.hashCode() ?: 0
        result = 31 * result + (fr?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocalizedString(en=$en, fr=$fr)"
    }

}
