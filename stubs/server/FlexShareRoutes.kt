// Stand-in backend server (see StandInServer.kt): the free-floating car share (flex), registered by
// CarShareRoutes with its member check (the TokenMeltario header). The cars come from transit-data.json
// ("carShare" > "flex"); a member holds at most one booking: reserved (the car is kept for them for
// "holdMinutes"), then in use once unlocked by the car's plate near the car, until ended. Cancelling a
// reservation frees the car; what the member asks is kept in memory and answered from there.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object FlexShareRoutes {
    /** The app's error codes (ChronoDeleteError) for what the flex car share refuses. */
    const val WRONG_PLATE = "FLEX_UNLOCK_USER_WRONG_PLATE"
    const val TOO_FAR = "FLEX_UNLOCK_USER_LOCATION"
    const val NOT_FOUND = "FLEX_RENTAL_NOT_FOUND"
    const val BAD_REQUEST = "FLEX_BAD_REQUEST"
    const val NO_RIGHT = "FLEX_NO_RIGHT"
    const val HAS_BOOKING = "MELTARIO_CANCEL_AND_BOOK_FLEX"

    class Booking(val id: Long, val member: Long, val carId: Long, var end: Long, var inUse: Boolean = false)

    fun register(routes: Routes, state: ServerState, memberOf: (Call) -> Long?) {
        val data = state.transit.value("carShare").getAsJsonObject("flex") ?: JsonObject()
        val cars = data.getAsJsonArray("cars")?.map { it.asJsonObject }.orEmpty()
        val refreshSec = data.get("refreshSec")?.asLong ?: 30
        val holdMs = TimeUnit.MINUTES.toMillis(data.get("holdMinutes")?.asLong ?: 30)
        val nearbyKm = data.get("nearbyKm")?.asDouble ?: 5.0
        val unlockRadiusKm = data.get("unlockRadiusKm")?.asDouble ?: 0.5
        val bookings = mutableMapOf<Long, Booking>()
        val notified = mutableMapOf<Long, Boolean>()
        var nextBooking = 800_001L

        val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        fun car(id: Long?) = cars.firstOrNull { it.get("carId").asLong == id }
        fun lat(car: JsonObject) = car.get("latitude").asDouble
        fun lon(car: JsonObject) = car.get("longitude").asDouble

        /** The member's booking; a reservation whose hold ran out is dropped, and its car is free again. */
        fun bookingOf(member: Long): Booking? = bookings[member]?.let { b ->
            if (!b.inUse && b.end <= System.currentTimeMillis()) { bookings.remove(member); null } else b
        }
        fun taken(carId: Long) = bookings.keys.toList().mapNotNull { bookingOf(it) }.any { it.carId == carId }
        fun refused(code: String) = Reply.error(403, code)
        // A wrong plate's refusal as the backend words it for the app's sheet: its message and a close button (BookingEvent 8).
        fun wrongPlate() = Reply.raw(403, JsonObject().apply {
            addProperty("regleEnErreur", WRONG_PLATE)
            addProperty("message", "This plate is not the reserved car's.")
            add("erreur", JsonObject().apply {
                addProperty("titreFR", "Mauvaise plaque"); addProperty("titreEN", "Wrong plate")
                addProperty("messageFR", "Cette plaque n'est pas celle du véhicule réservé."); addProperty("messageEN", "This plate is not the reserved car's.")
                add("actions", JsonArray().apply { add(JsonObject().apply { addProperty("id", 8); addProperty("buttonTextFR", "Fermer"); addProperty("buttonTextEN", "Close") }) })
            })
        })
        fun text(car: JsonObject, name: String, language: Int?): String? = car.get(name)?.takeIf { it.isJsonArray }?.asJsonArray
            ?.map { it.asJsonObject }?.let { texts -> (texts.firstOrNull { it.str("language") == if (language == 1) "fr" else "en" } ?: texts.first()).str("text") }

        fun carJson(car: JsonObject, language: Int?) = JsonObject().apply {
            listOf("carId", "carBrand", "carModel", "carColor", "vehicleAddress", "isElectric", "energyLevel", "latitude", "longitude", "carNo", "lastUseDate")
                .forEach { add(it, car.get(it)) }
            addProperty("type", text(car, "type", language))
        }

        fun book(member: Long, carId: Long?): Reply {
            val car = car(carId) ?: return Reply.error(400, BAD_REQUEST)
            if (taken(car.get("carId").asLong)) return refused(NO_RIGHT)
            bookings[member] = Booking(nextBooking++, member, car.get("carId").asLong, System.currentTimeMillis() + holdMs)
            return Reply.ok()
        }

        // Every car free to book, with the refresh rate the app polls at.
        routes.get("/ws/meltario/getAvailableVehicleListFreeFloating") {
            Reply.ok(JsonObject().apply {
                addProperty("rafraichissementSec", refreshSec)
                add("data", Reply.gson.toJsonTree(cars.filter { !taken(it.get("carId").asLong) }.map { car ->
                    JsonObject().apply { listOf("carId", "latitude", "longitude", "isElectric").forEach { add(it, car.get(it)) } }
                }))
            })
        }

        // The free cars within reach of the user, nearest first.
        routes.get("/ws/meltario/getAvailableVehicleListFreeFloatingProximity") { call ->
            val lat = call.query("UserLatitude")?.toDoubleOrNull() ?: return@get Reply.error(400, BAD_REQUEST)
            val lon = call.query("UserLongitude")?.toDoubleOrNull() ?: return@get Reply.error(400, BAD_REQUEST)
            val language = call.query("Language")?.toIntOrNull()
            val near = cars.filter { !taken(it.get("carId").asLong) }
                .map { it to TransitData.distance(lat, lon, lat(it), lon(it)) / 1000 }
                .filter { it.second <= nearbyKm }
                .sortedBy { it.second }
            Reply.ok(JsonObject().apply {
                addProperty("rafraichissementSec", refreshSec)
                add("data", Reply.gson.toJsonTree(near.map { carJson(it.first, language) }))
            })
        }

        routes.get("/ws/meltario/getVehicleDetailFreeFloating") { call ->
            val car = car(call.query("CarId")?.toLongOrNull()) ?: return@get refused(NOT_FOUND)
            Reply.ok(carJson(car, call.query("LanguageId")?.toIntOrNull()))
        }

        routes.get("/ws/meltario/getFreeFloatingBookingDetail") { call ->
            val member = memberOf(call) ?: return@get refused(NO_RIGHT)
            Reply.ok(bookingOf(member)?.let { b ->
                JsonObject().apply {
                    addProperty("carId", b.carId)
                    addProperty("bookingId", b.id)
                    addProperty("inUse", b.inUse)
                    addProperty("endDate", utc.format(java.util.Date(b.end)))
                    addProperty("isNotificationEnable", notified[member] ?: false)
                }
            })
        }

        routes.post("/ws/meltario/createFreeFloatingBooking") { call ->
            val member = memberOf(call) ?: return@post refused(NO_RIGHT)
            if (bookingOf(member) != null) return@post refused(HAS_BOOKING)
            book(member, call.json().get("carId")?.asLong)
        }

        // Cancels the member's reservation and books the car asked for.
        routes.post("/ws/meltario/cancelAndCreateFreeFloatingBooking") { call ->
            val member = memberOf(call) ?: return@post refused(NO_RIGHT)
            val current = bookingOf(member)
            if (current?.inUse == true) return@post refused(BAD_REQUEST)
            bookings.remove(member)
            book(member, call.json().get("carId")?.asLong).also { if (it.status != 200 && current != null) bookings[member] = current }
        }

        routes.post("/ws/meltario/cancelFreeFloatingBooking") { call ->
            val member = memberOf(call) ?: return@post refused(NO_RIGHT)
            val current = bookingOf(member) ?: return@post refused(NOT_FOUND)
            if (current.inUse) return@post refused(BAD_REQUEST)
            bookings.remove(member)
            Reply.ok()
        }

        // The rental starts when the member, near the car, gives its plate.
        routes.post("/ws/meltario/unlock/VehicleEvsaTix") { call ->
            val member = memberOf(call) ?: return@post refused(NO_RIGHT)
            val current = bookingOf(member) ?: return@post refused(NOT_FOUND)
            val car = car(current.carId)!!
            val body = call.json()
            if (!body.str("carPlate").equals(car.str("plate"), ignoreCase = true)) return@post wrongPlate()
            val lat = body.get("userLatitude")?.takeIf { !it.isJsonNull }?.asDouble
            val lon = body.get("userLongitude")?.takeIf { !it.isJsonNull }?.asDouble
            if (lat == null || lon == null || TransitData.distance(lat, lon, lat(car), lon(car)) / 1000 > unlockRadiusKm) return@post refused(TOO_FAR)
            current.inUse = true
            Reply.ok()
        }

        routes.post("/ws/meltario/endFreeFloatingBooking") { call ->
            val member = memberOf(call) ?: return@post refused(NO_RIGHT)
            val current = bookingOf(member)?.takeIf { it.inUse } ?: return@post refused(NOT_FOUND)
            bookings.remove(current.member)
            Reply.ok()
        }

        // Whether the member is told when flex cars become available.
        routes.post("/ws/meltario/editFreeFloatingBooking") { call ->
            val member = memberOf(call) ?: return@post refused(NO_RIGHT)
            notified[member] = call.json().get("NotifyUser")?.asBoolean ?: return@post Reply.error(400, BAD_REQUEST)
            Reply.ok()
        }
    }
}
