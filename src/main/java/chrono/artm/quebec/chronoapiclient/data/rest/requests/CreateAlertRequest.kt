package chrono.artm.quebec.chronoapiclient.data.rest.requests

import com.google.gson.annotations.SerializedName as Alias

/**
 * This is not a data class, so it gets no generated equals, hashCode, toString or copy.
 */
class CreateAlertRequest(
    @field:Alias("utilisateurArretFavoriId")
    private val favoriteId: Int,
    @field:Alias("jours")
    private val days: Int,
    @field:Alias("heureDebut")
    private val startTime: Int,
    @field:Alias("heureFin")
    private val endTime: Int
)
