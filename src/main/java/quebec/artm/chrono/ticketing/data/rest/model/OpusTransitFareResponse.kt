package quebec.artm.chrono.ticketing.data.rest.model

import json.JsonName

/**
 * Maps one fare entry. Each Kotlin name differs from the French wire key in its JsonName, so
 * renaming a property keeps the key. Only acronym, isUnitary, status, index and color are declared
 * non-null, and the dates stay raw strings.
 */
data class OpusTransitFareResponse(
    @JsonName("titreFR")
    val titleFr: String?,
    @JsonName("titreEN")
    val titleEn: String?,
    @JsonName("acronyme")
    val acronym: String,
    @JsonName("estTitreUnitaire")
    val isUnitary: Boolean,
    @JsonName("nombrePassageRestant")
    val remainingTrip: Int?,
    @JsonName("dateDeValiditeLimite")
    val validityDateLimit: String?,
    @JsonName("dateDebutValidite")
    val validityDateStart: String?,
    @JsonName("dateFinValidite")
    val validityDateEnd: String?,
    @JsonName("texteValiditeFR")
    val validityDateTextFr: String?,
    @JsonName("texteValiditeEN")
    val validityDateTextEn: String?,
    @JsonName("textePassageRestantFR")
    val remainingTripTextFr: String?,
    @JsonName("textePassageRestantEN")
    val remainingTripTextEn: String?,
    @JsonName("texteStatutFR")
    val statusTextFr: String?,
    @JsonName("texteStatutEN")
    val statusTextEn: String?,
    @JsonName("statut")
    val status: Int,
    @JsonName("index")
    val index: Int,
    @JsonName("barreVerticaleCouleur")
    val color: String
)
