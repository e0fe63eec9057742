package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.annotations.SerializedName as Alias
import favorite.FavoriteItem

/**
 * Every field except tripRealTimeData has a default, so tripRealTimeData must always be passed.
 * index and hasNotifications are var and can change after construction.
 */
data class StopFavoriteResponse(

    @Alias("utilisateurFavoriId")
    val id: Long = 0,

    @Alias("index")
    var index  : Long = 0,

    @Alias("organisation")
    val agencyId : String ="",

    @Alias("routeID")
    val routeId : String =  "",

    @Alias("routeNomCourt")
    val routeShortName : String =  "",

    @Alias("arretID")
    val stopId : String =  "",

    @Alias("arretCode")
    val stopCode : String =  "",


    @Alias("direction")
    val direction : String =  "",

    @Alias("possedeNotifs")
    var hasNotifications : Boolean = false,

    @Alias("peutCreerNotifications")
    val canCreateNotifications : Boolean = false,

    @Alias("tripRealTimeData")
    val tripRealTimeData: List<TripInfoResponse>?


    ) : FavoriteItem()
