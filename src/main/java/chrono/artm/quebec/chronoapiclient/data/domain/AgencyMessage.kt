/*
 * Agency message read from JSON whose keys are mostly French.
 */
package chrono.artm.quebec.chronoapiclient.data.domain

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing key leaves an id of 0 or an empty string. The colours
 * are kept as raw strings and are not parsed here. "criticite" maps to critically and "arretID"
 * maps to stopID.
 */
data class AgencyMessage constructor(
    @SerializedName("messageAgenceId") val id: Long = 0,
    @SerializedName("organisationCode") val agencyId: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("criticite") val critically: String = "",
    @SerializedName("routeID") val routeID: String = "",
    @SerializedName("arretID") val stopID: String = "",
    @SerializedName("couleurFond") val backgroundColor: String = "",
    @SerializedName("couleurTexte") val textColor: String = ""
)
