package chrono.artm.quebec.chronoapiclient.data.rest.response

import app.booking3.BookingRequest
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Writes a favourite-creation body (declared as BookingRequest) with the fields of its actual
 * class, which the plain Gson reads by reflection.
 */
class CreateFavoriteRequestSerializer @Inject constructor(val gson: Gson) : JsonSerializer<BookingRequest> {
    override fun serialize(src: BookingRequest, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        gson.toJsonTree(src)
}
