/*
 * Agency description with flags for alert, positioning and schedule-update support.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys fall back to empty strings or false.
 */
data class AgencyResponse(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("nom")
    val name: String = "",
    @SerializedName("supportAlertes")
    val supportAlerts: Boolean = false,
    @SerializedName("supportPositionnements")
    val supportPositionning: Boolean = false,
    @SerializedName("supportMajHoraires")
    val supportScheduleUpdate: Boolean = false
)
