package chrono.artm.quebec.chronoapiclient.data.rest.response

import ck.n_2
import ck.q_2
import ck.r_2
import favorite.FavoriteItem

import javax.inject.Inject

class FavoriteDeserializer @Inject constructor(private val gson: n_2) :
    q_2 {

    // Chooses the concrete favorite class from the "type" field of the JSON object.
    override fun a(json: r_2): Any {
        val jsonObject = json.b()
        // A missing or unmatched "type", including BOOKMARK_FAVORITE's "ADRESSE", falls through to
        // UnknownFavoriteResponse instead of failing.
        return when ((jsonObject.a["type"] as r_2?)?.c()) {
            // The object is turned back into text and parsed again as the chosen class.
            FavoriteType.BIXI_FAVORITE.value -> gson.b(
                BixiFavoriteResponse::class.java,
                jsonObject.toString()
            ) as FavoriteItem
            FavoriteType.STOP_FAVORITE.value -> gson.b(
                StopFavoriteResponse::class.java,
                jsonObject.toString()
            ) as FavoriteItem
            else -> gson.b(
                UnknownFavoriteResponse::class.java,
                jsonObject.toString()
            ) as FavoriteItem
        }
    }
}
