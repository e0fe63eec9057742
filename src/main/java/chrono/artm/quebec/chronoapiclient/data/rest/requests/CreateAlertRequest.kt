/*
 * Gson body creating an alert for a favorite id, with days, start and end sent as plain integers.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so instances compare by identity and get no generated toString.
 */
class CreateAlertRequest(
    @field:SerializedName("utilisateurArretFavoriId")
    private val favoriteId: Int,
    @field:SerializedName("jours")
    private val days: Int,
    @field:SerializedName("heureDebut")
    private val startTime: Int,
    @field:SerializedName("heureFin")
    private val endTime: Int
)
