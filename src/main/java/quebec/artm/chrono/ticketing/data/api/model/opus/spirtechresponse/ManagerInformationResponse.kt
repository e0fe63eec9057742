package quebec.artm.chrono.ticketing.data.api.model.opus.spirtechresponse

import gn.b_2

/**
 * Every field defaults to null, so the object can be built with any subset missing.
 */
data class ManagerInformationResponse(
    @b_2("ccmVersion")
    val version: String? = null,
    @b_2("specializedCCMVersion")
    val specVersion: String? = null,
    @b_2("ccmDate")
    val releaseDate: String? = null,
)
