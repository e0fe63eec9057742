package chrono.artm.quebec.chronoapiclient.data.domain

import com.google.gson.annotations.SerializedName as Alias

/**
 * Every property has a default, so Card() can be built with no arguments; actions defaults to an
 * empty list.
 */
data class Card(
    @Alias("carteId") val id: Long = 0L,
    @Alias("titre") val title: String = "",
    @Alias("texteCarte") val shortMessage  : String = "",
    @Alias("texteLong") val message: String = "",
    @Alias("date") val date: String = "",
    @Alias("urlIcone") val iconUrl: String = "",
    @Alias("couleurTexte") val textColor: String = "",
    @Alias("couleurArrierePlanIcone") val bgColor: String = "",
    @Alias("couleurArrierePlanTexte") val bgColorSecondary: String = "",
    @Alias("actions") val actions: List<Action> = listOf()
)
