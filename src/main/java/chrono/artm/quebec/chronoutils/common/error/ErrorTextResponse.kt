/*
 * Gson model of a structured error text, with a French and English title and message plus a list
 * of ErrorActionResponse actions. ChronoApiError holds it under the key erreur.
 */
package chrono.artm.quebec.chronoutils.common.error

import com.google.gson.annotations.SerializedName

class ErrorTextResponse(
        @SerializedName("titreFR") val title: String?,
        @SerializedName("titreEN") val titleEn: String?,
        @SerializedName("messageFR") val message: String?,
        @SerializedName("messageEN") val messageEn: String?,
        @SerializedName("actions") val actions: List<ErrorActionResponse>
) {
    override fun toString(): String {
        return "ErrorTextResponse(title=$title, titleEn=$titleEn, message=$message, messageEn=$messageEn, actions=$actions)"
    }

    /**
     * Null strings count as 0, while actions is hashed directly, which combines the hashes of its
     * ErrorActionResponse elements.
     */
    override fun hashCode() = ((((title?.hashCode() ?: 0) * 31 +
            (titleEn?.hashCode() ?: 0)) * 31 +
            (message?.hashCode() ?: 0)) * 31 +
            (messageEn?.hashCode() ?: 0)) * 31 +
            actions.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ErrorTextResponse) return false

        if (title != other.title) return false
        if (titleEn != other.titleEn) return false
        if (message != other.message) return false
        if (messageEn != other.messageEn) return false
        // List equality depends on order and compares elements with ErrorActionResponse.equals, so
        // the same actions in another order are not equal.
        if (actions != other.actions) return false

        return true
    }
}
