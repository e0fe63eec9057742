/*
 * Gson model of one filter: an optional id, localized name and description, a picture string and
 * its list of options. Names and descriptions use LocalizedString and options use OptionResponse,
 * so comparing two filters compares those nested objects by value.
 */
package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import com.google.gson.annotations.SerializedName

class FilterResponse(
    @SerializedName("filterId") val filterId: Int?,
    @SerializedName("filterName") val filterName: LocalizedString?,
    @SerializedName("filterDesc") val filterDesc: LocalizedString?,
    @SerializedName("filterPicture") val filterPicture: String?,
    @SerializedName("options") val options: List<OptionResponse>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterResponse) return false

        if (filterId != other.filterId) return false
        if (filterName != other.filterName) return false
        if (filterDesc != other.filterDesc) return false
        if (filterPicture != other.filterPicture) return false
        // Lists compare element by element, so the same options in a different order are not
        // equal.
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        // The nullable id itself seeds the hash, or 0 when absent. For example, filterId 5 with
        // every other field null gives 5*31^4 = 4617605.
        var result = filterId ?: 0
        result = 31 * result + (filterName?.hashCode() ?: 0)
        result = 31 * result + (filterDesc?.hashCode() ?: 0)
        result = 31 * result + (filterPicture?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterResponse(filterId=$filterId, filterName=$filterName, filterDesc=$filterDesc, filterPicture=$filterPicture, options=$options)"
    }

}
