package quebec.artm.chrono.ticketing.data.rest.model

import com.google.gson.annotations.SerializedName

/**
 * Maps one fare entry. Each Kotlin name differs from the French wire key in its SerializedName, so
 * renaming a property keeps the key. Only acronym, isUnitary, status, index and color are declared
 * non-null, and the dates stay raw strings.
 */
data class OpusTransitFareResponse(
    @SerializedName("titreFR")
    val titleFr: String?,
    @SerializedName("titreEN")
    val titleEn: String?,
    @SerializedName("acronyme")
    val acronym: String,
    @SerializedName("estTitreUnitaire")
    val isUnitary: Boolean,
    @SerializedName("nombrePassageRestant")
    val remainingTrip: Int?,
    @SerializedName("dateDeValiditeLimite")
    val validityDateLimit: String?,
    @SerializedName("dateDebutValidite")
    val validityDateStart: String?,
    @SerializedName("dateFinValidite")
    val validityDateEnd: String?,
    @SerializedName("texteValiditeFR")
    val validityDateTextFr: String?,
    @SerializedName("texteValiditeEN")
    val validityDateTextEn: String?,
    @SerializedName("textePassageRestantFR")
    val remainingTripTextFr: String?,
    @SerializedName("textePassageRestantEN")
    val remainingTripTextEn: String?,
    @SerializedName("texteStatutFR")
    val statusTextFr: String?,
    @SerializedName("texteStatutEN")
    val statusTextEn: String?,
    @SerializedName("statut")
    val status: Int,
    @SerializedName("index")
    val index: Int,
    @SerializedName("barreVerticaleCouleur")
    val color: String
)
