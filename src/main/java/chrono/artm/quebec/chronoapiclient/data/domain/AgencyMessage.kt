package chrono.artm.quebec.chronoapiclient.data.domain

import com.google.gson.annotations.SerializedName as Alias

/**
 * Every field has a default, so a missing value reads as 0 or an empty string.
 */
data class AgencyMessage constructor(
    @Alias("messageAgenceId") val id: Long = 0,
    @Alias("organisationCode") val agencyId: String = "",
    @Alias("url") val url: String = "",
    @Alias("message") val message: String = "",
    @Alias("criticite") val critically: String = "",
    @Alias("routeID") val routeID: String = "",
    @Alias("arretID") val stopID: String = "",
    @Alias("couleurFond") val backgroundColor: String = "",
    @Alias("couleurTexte") val textColor: String = ""
)
