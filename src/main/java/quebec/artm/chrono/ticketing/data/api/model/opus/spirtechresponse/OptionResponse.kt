/*
 * Gson model of one option within a filter: an optional id, a localized name, description and
 * detail, an icon string and a position. Every property is nullable, so a reply missing any key
 * still deserializes. Equality and hashing cover all six properties.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

/**
 * The JSON key optionDetails fills optionDetail. optionPos is kept as received, and nothing here
 * orders options by it.
 */
class OptionResponse(
    @SerializedName("optionId") val optionId: Int?,
    @SerializedName("optionName") val optionName: LocalizedString?,
    @SerializedName("optionDesc") val optionDesc: LocalizedString?,
    @SerializedName("optionDetails") val optionDetail: LocalizedString?,
    @SerializedName("optionIcon") val optionIcon: String?,
    @SerializedName("optionPos") val optionPos: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionResponse) return false

        if (optionId != other.optionId) return false
        if (optionName != other.optionName) return false
        if (optionDesc != other.optionDesc) return false
        if (optionDetail != other.optionDetail) return false
        if (optionIcon != other.optionIcon) return false
        if (optionPos != other.optionPos) return false

        return true
    }

    override fun hashCode(): Int {
        // The raw id seeds the hash. For example, optionId 2 and optionPos 3 with the rest null
        // give 2*31^5+3 = 57258305.
        var result = optionId ?: 0
        result = 31 * result + (optionName?.hashCode() ?: 0)
        result = 31 * result + (optionDesc?.hashCode() ?: 0)
        result = 31 * result + (optionDetail?.hashCode() ?: 0)
        result = 31 * result + (optionIcon?.hashCode() ?: 0)
        result = 31 * result + (optionPos?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OptionResponse(optionId=$optionId, optionName=$optionName, optionDesc=$optionDesc, optionDetail=$optionDetail, optionIcon=$optionIcon, optionPos=$optionPos)"
    }

}
