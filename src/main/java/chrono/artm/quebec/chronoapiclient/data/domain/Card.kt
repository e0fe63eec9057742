/*
 * Holds one card as Gson reads it from JSON, with each French JSON key mapped by its annotation to
 * a field, and it carries its own list of Action entries.
 */
package chrono.artm.quebec.chronoapiclient.data.domain

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a JSON key that is absent leaves its field empty.
 */
data class Card(
    @SerializedName("carteId") val id: Long = 0L,
    @SerializedName("titre") val title: String = "",
    @SerializedName("texteCarte") val shortMessage  : String = "",
    @SerializedName("texteLong") val message: String = "",
    @SerializedName("date") val date: String = "",
    @SerializedName("urlIcone") val iconUrl: String = "",
    @SerializedName("couleurTexte") val textColor: String = "",
    @SerializedName("couleurArrierePlanIcone") val bgColor: String = "",
    @SerializedName("couleurArrierePlanTexte") val bgColorSecondary: String = "",
    @SerializedName("actions") val actions: List<Action> = listOf()
)
