/*
 * A Gson deserializer that turns each JSON favorite into a concrete FavoriteItem. It reads the
 * "type" string, then reparses the whole object with the injected Gson into the matching response
 * class.
 */
package chrono.artm.quebec.chronoapiclient.data.rest.response

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import favorite.FavoriteItem
import java.lang.reflect.Type

import javax.inject.Inject

class FavoriteDeserializer @Inject constructor(private val gson: Gson) :
    JsonDeserializer<FavoriteItem> {

    // Chooses the concrete favorite class from the "type" field of the JSON object.
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FavoriteItem {
        // Gson's asJsonObject throws if the element is an array, a primitive or null.
        val jsonObject = json.asJsonObject
        // A missing "type" key gives null through ?. and so falls to the else branch.
        return when (jsonObject["type"]?.asString) {
            // For example, "VEHICULEPARTAGE" becomes BixiFavoriteResponse, and "ARRET" becomes
            // StopFavoriteResponse on the next branch.
            FavoriteType.BIXI_FAVORITE.value -> gson.fromJson(
                jsonObject.toString(),
                BixiFavoriteResponse::class.java
            ) as FavoriteItem
            FavoriteType.STOP_FAVORITE.value -> gson.fromJson(
                jsonObject.toString(),
                StopFavoriteResponse::class.java
            ) as FavoriteItem
            else -> gson.fromJson(
                jsonObject.toString(),
                UnknownFavoriteResponse::class.java
            ) as FavoriteItem
        }
    }
}
