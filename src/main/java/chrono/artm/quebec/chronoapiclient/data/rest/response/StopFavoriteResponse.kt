/*
 * Holds a user's favourite stop as Gson reads it from French server keys, such as arretID into
 * stopId and utilisateurFavoriId into id, and extends FavoriteItem.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName
import favorite.FavoriteItem

/**
 * index and hasNotifications are var, so they can change after parsing, while the other properties
 * are fixed. All but tripRealTimeData have defaults of 0, an empty string or false for
 * construction in Kotlin code.
 */
data class StopFavoriteResponse(

    @SerializedName("utilisateurFavoriId")
    val id: Long = 0,

    @SerializedName("index")
    var index  : Long = 0,

    @SerializedName("organisation")
    val agencyId : String ="",

    @SerializedName("routeID")
    val routeId : String =  "",

    @SerializedName("routeNomCourt")
    val routeShortName : String =  "",

    @SerializedName("arretID")
    val stopId : String =  "",

    @SerializedName("arretCode")
    val stopCode : String =  "",


    @SerializedName("direction")
    val direction : String =  "",

    @SerializedName("possedeNotifs")
    var hasNotifications : Boolean = false,

    @SerializedName("peutCreerNotifications")
    val canCreateNotifications : Boolean = false,

    @SerializedName("tripRealTimeData")
    val tripRealTimeData: List<TripInfoResponse>?


    ) : FavoriteItem()
