package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias

/**
 * Only id is non-null. Coordinates, name and schedules can all be null, so placing or listing a
 * sale point needs a fallback.
 */
data class RalriVioResponse(
    @Alias("pointVenteId")
    val id: Long,
    @Alias("arrondissement")
    val district: String?,
    @Alias("codePostal")
    val postalCode: String?,
    @Alias("complement")
    val complement: String?,
    @Alias("directionRue")
    val streetDirection: String?,
    @Alias("exploitant")
    val operator: String?,
    @Alias("latitude")
    val latitude: Double?,
    @Alias("longitude")
    val longitude: Double?,
    @Alias("municipalite")
    val city: String?,
    @Alias("noCivique")
    val civicNumber: String?,
    @Alias("nom")
    val name: String?,
    @Alias("nomRue")
    val streetName: String?,
    @Alias("type")
    val type: String?,
    @Alias("typeRue")
    val streetType: String?,
    @Alias("telephone")
    val phoneNumber: String?,
    @Alias("horaires")
    val schedules: List<ScheduleResponse>?
)
