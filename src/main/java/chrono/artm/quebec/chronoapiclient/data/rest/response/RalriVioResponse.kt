/*
 * Maps one sale point record: a numeric pointVenteId plus address parts, operator, coordinates,
 * phone number and opening schedules.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; every other field, coordinates and the schedules list included, may be
 * null, so code that builds an address from civic number, street type, name and direction, or
 * reads latitude and longitude, must check each part.
 */
data class RalriVioResponse(
    @SerializedName("pointVenteId")
    val id: Long,
    @SerializedName("arrondissement")
    val district: String?,
    @SerializedName("codePostal")
    val postalCode: String?,
    @SerializedName("complement")
    val complement: String?,
    @SerializedName("directionRue")
    val streetDirection: String?,
    @SerializedName("exploitant")
    val operator: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("municipalite")
    val city: String?,
    @SerializedName("noCivique")
    val civicNumber: String?,
    @SerializedName("nom")
    val name: String?,
    @SerializedName("nomRue")
    val streetName: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("typeRue")
    val streetType: String?,
    @SerializedName("telephone")
    val phoneNumber: String?,
    @SerializedName("horaires")
    val schedules: List<ScheduleResponse>?
)
