package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Every property has a default, so the class can be built with no arguments.
 */
data class AgencyResponse(
    @Alias("code")
    val code: String = "",
    @Alias("nom")
    val name: String = "",
    @Alias("supportAlertes")
    val supportAlerts: Boolean = false,
    @Alias("supportPositionnements")
    val supportPositionning: Boolean = false,
    @Alias("supportMajHoraires")
    val supportScheduleUpdate: Boolean = false
)
