package chrono.artm.quebec.chronoapiclient.data.rest.response

import ck.BookmarkDataProvider
import ck.Json
import ck.MarkerFilterStoreContract
import javax.inject.Inject

class AddedFavoriteResponseDeserializer @Inject constructor(
    private val gson: Json
) : BookmarkDataProvider {

    /**
     * Picks the response class from the JSON "type" field.
     */
    override fun deserialize(element: MarkerFilterStoreContract): Any {
        val jsonObject = element.asJsonObject

        // If no "type" field in the json, fallback by checking mandatory fields based on type
        val itemType: String = jsonObject["type"]?.asString ?: if (jsonObject["stationId"]?.asString != null) "VEHICULEPARTAGE" else "ARRET"

        // Only the two FavoriteType values map to a class. A type that matches neither, including
        // a fallback string, throws.
        return when (itemType) {
            FavoriteType.BIXI_FAVORITE.value -> gson.fromJson(CreateBixiFavoriteResponse::class.java, jsonObject.toString())
            FavoriteType.STOP_FAVORITE.value -> gson.fromJson(CreateStopFavoriteResponse::class.java, jsonObject.toString())
            else -> throw Throwable("Unknown lineup type")
        }
    }
}
