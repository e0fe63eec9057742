/*
 * Gson model of one action button, with a numeric id and French and English button text, compared
 * field by field.
 */
package chrono.artm.quebec.chronoutils.common.error

import com.google.gson.annotations.SerializedName

class ErrorActionResponse(
        @SerializedName("id") val id: Int,
        @SerializedName("buttonTextFR") val action: String?,
        @SerializedName("buttonTextEN") val actionEn: String?
) {

    override fun toString(): String {
        return "ErrorActionResponse(id=$id, action=$action, actionEn=$actionEn)"
    }

    /**
     * With id 2 and both texts null, the hash is (2*31+0)*31+0 = 1922.
     */
    override fun hashCode() = (id * 31 +
            (action?.hashCode() ?: 0)) * 31 +
            (actionEn?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ErrorActionResponse) return false

        if (id != other.id) return false
        if (action != other.action) return false
        if (actionEn != other.actionEn) return false

        return true
    }
}
