/*
 * Picks the concrete FavoriteResponse subtype for a favorite JSON object, using its type field or
 * a guess from stationId, then parses the object with the injected Gson.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import javax.inject.Inject
import remote.FavoriteResponse

class AddedFavoriteResponseDeserializer @Inject constructor(
    private val gson: Gson
) : JsonDeserializer<FavoriteResponse> {

    override fun deserialize(element: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FavoriteResponse {
        // Throws if the element is not a JSON object.
        val jsonObject = element.asJsonObject

        // If no "type" field in the json, fallback by checking mandatory fields based on type
        val itemType: String = jsonObject["type"]?.asString ?: if (jsonObject["stationId"]?.asString != null) "VEHICULEPARTAGE" else "ARRET"

        // Example: {"stationId":"12"} without a type yields VEHICULEPARTAGE, and any value
        // matching neither FavoriteType case ends in a Throwable.
        return when (itemType) {
            FavoriteType.BIXI_FAVORITE.value -> gson.fromJson(jsonObject.toString(), CreateBixiFavoriteResponse::class.java)
            FavoriteType.STOP_FAVORITE.value -> gson.fromJson(jsonObject.toString(), CreateStopFavoriteResponse::class.java)
            else -> throw Throwable("Unknown lineup type")
        }
    }
}
