/*
 * Lists feed item kinds; Gson reads each from its JSON name, which value repeats, so CARD comes
 * from CARTE.
 */
package chrono.artm.quebec.chronoapiclient.data.domain

import com.google.gson.annotations.SerializedName

enum class FeedType(val value: String) {
    @SerializedName("PERTURBATION")
    PERTURBATION("PERTURBATION"),
    @SerializedName("MESSAGE")
    MESSAGE("MESSAGE"),
    @SerializedName("CARTE")
    CARD("CARTE")
}
