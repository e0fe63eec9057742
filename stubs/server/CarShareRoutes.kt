// Stand-in backend server (see StandInServer.kt): the station car share. Its sign-in service (the
// login page, /connect/authorize, which here plays the page's redirect back to the app with a code it
// issues, and /connect/token, which exchanges the code under PKCE or a refresh token for tokens), the
// backend's ws/meltario calls: the client credential, linking the account, the stations, the
// vehicles free for a period, their characteristics, and the member's bookings, kept for real and
// checked against every member's bookings. Stations, vehicles and accessories come from
// transit-data.json ("carShare"). Times are in seconds, as the backend's.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.TimeUnit

object CarShareRoutes : RouteArea {
    /** The app's error codes (ChronoDeleteError) for what the car share refuses. */
    const val UNAUTHORIZED = "MELTARIO_UNAUTHORIZED"
    const val NOT_AVAILABLE = "MELTARIO_STATION_VEHICLE_NOT_AVAILABLE"
    const val OVERLAP = "MELTARIO_STATION_OVERLAP_NOT_ALLOWED_BOOKING"
    const val UPDATE_NOT_ALLOWED = "MELTARIO_STATION_BOOKING_UPDATE_NOT_ALLOWED"
    const val INVALID = "REQUETE_INVALIDE"

    private val MAX_DURATION = TimeUnit.DAYS.toSeconds(31)

    class Booking(val id: Long, val member: Long, val carId: Long, var start: Long, var end: Long)

    private class Grant(val member: Long, val redirectUri: String, val challenge: String)

    override fun register(routes: Routes, state: ServerState) {
        val data = state.transit.value("carShare")
        val member = data.getAsJsonObject("member") ?: JsonObject()
        val clientId = member.str("clientId") ?: ""
        val secret = member.str("secret") ?: ""
        val stations = data.getAsJsonArray("stations")?.map { it.asJsonObject }.orEmpty()
        val vehicles = data.getAsJsonArray("vehicles")?.map { it.asJsonObject }.orEmpty()
        val characteristics = data.getAsJsonArray("characteristics")?.map { it.asJsonObject }.orEmpty()
        val accessoryNames = characteristics.flatMap { it.getAsJsonArray("subCharacteristicList").map { s -> s.asJsonObject } }

        val grants = mutableMapOf<String, Grant>()
        val accessTokens = mutableMapOf<String, Long>()
        val refreshTokens = mutableMapOf<String, Long>()
        val linked = mutableMapOf<Long, Long>()
        val bookings = mutableListOf<Booking>()
        var nextBooking = 700_001L

        fun now() = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        fun car(id: Long) = vehicles.firstOrNull { it.get("carId").asLong == id }
        fun stationOf(car: JsonObject) = stations.first { it.get("stationId").asLong == car.get("stationId").asLong }
        fun overlaps(b: Booking, start: Long, end: Long) = b.start < end && start < b.end
        fun carFree(carId: Long, start: Long, end: Long, except: Long? = null) =
            bookings.none { it.carId == carId && it.id != except && overlaps(it, start, end) }
        fun nextOfCar(b: Booking) = bookings.filter { it.carId == b.carId && it.start >= b.end }.minOfOrNull { it.start }
        fun memberOf(call: Call): Long? = call.header("TokenMeltario")?.let { accessTokens[it] }

        fun tokens(memberId: Long): Reply {
            val access = state.newToken()
            val refresh = state.newToken()
            accessTokens[access] = memberId
            refreshTokens[refresh] = memberId
            // The token reply here sets no Cache-Control: no-store header, which an OAuth 2.0
            // token response must carry.
            return Reply.raw(200, JsonObject().apply {
                addProperty("access_token", access)
                // The reply promises an hour, but this stub never drops a token from accessTokens
                // or refreshTokens because of its age. A token keeps working until it is used up
                // or the car share is unlinked, whereas an OAuth 2.0 server stops accepting an
                // access token once its expires_in has run out.
                addProperty("expires_in", 3600)
                addProperty("refresh_token", refresh)
                addProperty("token_type", "Bearer")
            })
        }

        fun vehicleJson(car: JsonObject, free: Boolean) = JsonObject().apply {
            val station = stationOf(car)
            listOf("stationId", "stationNo", "stationName").forEach { add(it, station.get(it)) }
            add("vehicleType", car.get("vehicleType"))
            add("motorization", car.get("motorization"))
            add("accessories", accessoriesJson(car, accessoryNames))
            addProperty("vehicleMake", car.str("vehicleMake"))
            addProperty("isAvailable", free)
            add("carId", car.get("carId"))
            addProperty("carModel", car.str("carModel"))
            add("carNo", car.get("carNo"))
            add("latitude", station.get("latitude"))
            add("longitude", station.get("longitude"))
            addProperty("carColor", car.str("carColor"))
            addProperty("vehicleAddress", station.str("address"))
        }

        // The login page: a member signs in and the page sends the browser back to the app with a
        // code (in the fragment, as for response_type "code id_token").
        routes.get("/connect/authorize") { call ->
            if (call.query("client_id") != clientId) return@get Reply.raw(400, JsonObject().apply { addProperty("error", "unauthorized_client") })
            // Only S256 passes here, and a request with no code_challenge_method is refused. PKCE
            // also defines the plain method and takes a missing method as plain.
            if (call.query("code_challenge_method") != "S256" || call.query("code_challenge").isNullOrEmpty()) {
                return@get Reply.raw(400, JsonObject().apply { addProperty("error", "invalid_request") })
            }
            val redirect = call.query("redirect_uri") ?: return@get Reply.raw(400, JsonObject().apply { addProperty("error", "invalid_request") })
            // No one signs in here: any request with the right client_id gets a code for the one
            // member in the data file, while an OAuth server first authenticates the user. The
            // redirect_uri is taken as sent rather than matched against a pre-registered one as
            // OpenID Connect requires. The code is only single-use and has no time limit.
            val code = state.newToken()
            grants[code] = Grant(member.get("memberId").asLong, redirect, call.query("code_challenge")!!)
            Reply(302, "", "text/html").apply {
                // The id_token here is a random token, not the signed JWT that OpenID Connect
                // defines. The response_type, scope and nonce parameters are never read.
                headers["Location"] = "$redirect#code=$code&state=${call.query("state") ?: ""}&id_token=${state.newToken()}"
            }
        }

        routes.post("/connect/token") { call ->
            val form = call.body.split("&").filter { it.contains("=") }.associate {
                val (k, v) = it.split("=", limit = 2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            fun invalid(error: String) = Reply.raw(400, JsonObject().apply { addProperty("error", error) })
            // Client credentials are read only from the form body. An Authorization: Basic header,
            // which an OAuth 2.0 server must accept from clients issued a password, is ignored in
            // this stub, so such a client gets invalid_client.
            if (form["client_id"] != clientId || form["client_secret"] != secret) return@post invalid("invalid_client")
            when (form["grant_type"]) {
                "authorization_code" -> {
                    val grant = grants.remove(form["code"]) ?: return@post invalid("invalid_grant")
                    val verifier = form["code_verifier"] ?: return@post invalid("invalid_grant")
                    val hashed = Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
                    if (hashed != grant.challenge || form["redirect_uri"] != grant.redirectUri) return@post invalid("invalid_grant")
                    tokens(grant.member)
                }
                "refresh_token" -> tokens(refreshTokens.remove(form["refresh_token"]) ?: return@post invalid("invalid_grant"))
                else -> invalid("unsupported_grant_type")
            }
        }

        routes.get("/ws/meltario/getApiCredentials") {
            Reply.ok(JsonObject().apply {
                addProperty("clientId", clientId)
                addProperty("secret", secret)
            })
        }

        // The app hands the backend the member's tokens, which links the car share to the profile.
        routes.post("/ws/meltario/configureAccount") { call ->
            val profile = state.user(call) ?: return@post AuthRoutes.unauthorized()
            val memberId = accessTokens[call.json().str("accessToken")] ?: return@post refusal(403, UNAUTHORIZED)
            linked[profile.id] = memberId
            Reply.ok()
        }

        routes.delete("/ws/meltario") { call ->
            val profile = state.user(call) ?: return@delete AuthRoutes.unauthorized()
            linked.remove(profile.id)?.let { id -> accessTokens.values.removeIf { it == id }; refreshTokens.values.removeIf { it == id } }
            Reply.ok()
        }

        routes.get("/ws/meltario/getStationList") {
            Reply.ok(stations.map { s -> JsonObject().apply { listOf("stationId", "stationNo", "stationName", "latitude", "longitude").forEach { add(it, s.get(it)) } } })
        }

        routes.get("/ws/meltario/getVehicleCharacteristics") { Reply.ok(characteristics) }

        FlexShareRoutes.register(routes, state) { memberOf(it) }

        // The vehicles for a period: near the user (with every accessory asked for), or one car (CarId).
        routes.get("/ws/meltario/getAvailableVehicleListStationBased") { call ->
            val start = call.query("TripStartDate")?.toLongOrNull() ?: return@get Reply.error(400, INVALID)
            val end = call.query("TripEndDate")?.toLongOrNull() ?: return@get Reply.error(400, INVALID)
            if (end <= start || end - start > MAX_DURATION) return@get Reply.error(400, INVALID)
            val onlyFree = call.query("IsAvailable")?.toBoolean() ?: true
            val page = (call.query("PageNumber")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val size = (call.query("PageSize")?.toIntOrNull() ?: 20).coerceAtLeast(1)
            val carId = call.query("CarId")?.toLongOrNull()
            val wanted = call.queryAll("Accessories").filter { it.isNotEmpty() }
            val lat = call.query("UserLatitude")?.toDoubleOrNull()
            val lon = call.query("UserLongitude")?.toDoubleOrNull()
            val found = vehicles
                .filter { carId == null || it.get("carId").asLong == carId }
                .filter { car -> wanted.all { w -> car.getAsJsonArray("accessories").any { it.asString == w } } }
                .map { it to carFree(it.get("carId").asLong, start, end) }
                .filter { !onlyFree || it.second }
                .sortedBy { (car, _) ->
                    val s = stationOf(car)
                    if (lat == null || lon == null) 0.0 else TransitData.distance(lat, lon, s.get("latitude").asDouble, s.get("longitude").asDouble)
                }
            Reply.ok(found.drop((page - 1) * size).take(size).map { (car, free) -> vehicleJson(car, free) })
        }

        routes.post("/ws/meltario/createStationBasedBooking") { call ->
            val memberId = memberOf(call) ?: return@post refusal(403, UNAUTHORIZED)
            val body = call.json()
            val car = body.get("carId")?.asLong?.let { car(it) } ?: return@post refusal(403, NOT_AVAILABLE)
            val start = body.get("startDateTime")?.asLong ?: return@post Reply.error(400, INVALID)
            val end = body.get("endDateTime")?.asLong ?: return@post Reply.error(400, INVALID)
            validPeriod(start, end, now())?.let { return@post it }
            val carId = car.get("carId").asLong
            if (!carFree(carId, start, end)) return@post refusal(403, NOT_AVAILABLE)
            val mine = bookings.filter { it.member == memberId && overlaps(it, start, end) }
            if (mine.isNotEmpty()) {
                if (body.bool("cancelOverlapBooking") != true) return@post refusal(403, OVERLAP)
                bookings.removeAll(mine)
            }
            bookings += Booking(nextBooking++, memberId, carId, start, end)
            Reply.ok()
        }

        // action 0 cancels a booking not started, 1 moves it (a started one keeps its start), 2 ends
        // a started one now.
        routes.post("/ws/meltario/updateAndCancelStationBasedBooking") { call ->
            val memberId = memberOf(call) ?: return@post refusal(403, UNAUTHORIZED)
            val body = call.json()
            val booking = bookings.firstOrNull { it.id == body.get("reservationId")?.asLong && it.member == memberId }
                ?: return@post refusal(403, UPDATE_NOT_ALLOWED)
            val now = now()
            val started = booking.start <= now
            when (body.get("action")?.asInt) {
                0 -> if (started) return@post refusal(403, UPDATE_NOT_ALLOWED) else bookings.remove(booking)
                2 -> if (!started || booking.end <= now) return@post refusal(403, UPDATE_NOT_ALLOWED) else booking.end = now
                1 -> {
                    val start = if (started) booking.start else body.get("startDateTime")?.asLong ?: return@post Reply.error(400, INVALID)
                    val end = body.get("endDateTime")?.asLong ?: return@post Reply.error(400, INVALID)
                    if (end <= start || end - start > MAX_DURATION || (!started && start < now - 600)) return@post Reply.error(400, INVALID)
                    if (!carFree(booking.carId, start, end, except = booking.id)) return@post refusal(403, UPDATE_NOT_ALLOWED)
                    val mine = bookings.filter { it.member == memberId && it !== booking && overlaps(it, start, end) }
                    if (mine.isNotEmpty()) {
                        if (body.bool("cancelOverlapBooking") != true) return@post refusal(403, OVERLAP)
                        bookings.removeAll(mine)
                    }
                    booking.start = start
                    booking.end = end
                }
                else -> return@post Reply.error(400, INVALID)
            }
            Reply.ok(JsonObject().apply {
                addProperty("reservationId", booking.id)
                addProperty("error", 0)
                addProperty("message", "")
            })
        }

        routes.get("/ws/meltario/getCustomerBookingList") { call ->
            val memberId = memberOf(call) ?: return@get refusal(403, UNAUTHORIZED)
            val now = now()
            Reply.ok(bookings.filter { it.member == memberId && it.end > now }.sortedBy { it.start }.map { b ->
                val car = car(b.carId)!!
                val station = stationOf(car)
                JsonObject().apply {
                    addProperty("carID", b.carId)
                    add("carNo", car.get("carNo"))
                    addProperty("current", b.start <= now)
                    addProperty("upcoming", b.start > now)
                    addProperty("startDate", b.start)
                    addProperty("endDate", b.end)
                    addProperty("startDateNextRes", nextOfCar(b))
                    addProperty("lsi", false)
                    add("latitude", station.get("latitude"))
                    add("longitude", station.get("longitude"))
                    addProperty("reservationID", b.id)
                    addProperty("station", station.str("stationName"))
                    addProperty("status", 1)
                    addProperty("rentalID", "R${b.id}")
                    addProperty("address", station.str("address"))
                }
            })
        }

        routes.get("/ws/meltario/getCustomerBookingDetail") { call ->
            val memberId = memberOf(call) ?: return@get refusal(403, UNAUTHORIZED)
            val b = bookings.firstOrNull { it.id == call.query("ReservationID")?.toLongOrNull() && it.member == memberId }
                ?: return@get refusal(403, UPDATE_NOT_ALLOWED)
            val car = car(b.carId)!!
            val station = stationOf(car)
            val now = now()
            Reply.ok(JsonObject().apply {
                addProperty("reservationID", b.id)
                addProperty("startDate", b.start)
                addProperty("endDate", b.end)
                addProperty("carID", b.carId)
                addProperty("carBranchID", 1)
                addProperty("carNo", car.get("carNo").asString)
                addProperty("carModel", "${car.str("vehicleMake")} ${car.str("carModel")}")
                addProperty("carPlateNumber", "CS ${car.get("carNo").asString}")
                add("vehicleType", car.get("vehicleType"))
                add("motorization", car.get("motorization"))
                add("accessories", accessoriesJson(car, accessoryNames))
                add("stationID", station.get("stationId"))
                addProperty("stationName", station.str("stationName"))
                addProperty("startDateNextRes", nextOfCar(b))
                addProperty("reservationStatus", 1)
                addProperty("current", b.start <= now && now < b.end)
                add("latitude", station.get("latitude"))
                add("longitude", station.get("longitude"))
                addProperty("address", station.str("address"))
            })
        }
    }

    /**
     * The car share's refusal as the backend words it: its code, and the texts and buttons the
     * app shows (ids of the app's BookingEvent: 6 cancel the overlapping booking, 7 change the
     * hours, 8 close, 18 log in).
     */
    fun refusal(status: Int, code: String): Reply {
        val (fr, en, actions) = when (code) {
            UNAUTHORIZED -> Triple("Connectez-vous à l'autopartage.", "Log in to car sharing.", listOf(18, 8))
            NOT_AVAILABLE -> Triple("Ce véhicule n'est plus libre à ces heures.", "This vehicle is no longer free at these times.", listOf(8))
            OVERLAP -> Triple("Vous avez déjà une réservation à ces heures.", "You already have a booking at these times.", listOf(6, 8))
            else -> Triple("La réservation ne peut pas être modifiée ainsi.", "The booking can't be changed that way.", listOf(7, 8))
        }
        return Reply.raw(status, JsonObject().apply {
            addProperty("regleEnErreur", code)
            addProperty("message", en)
            add("erreur", JsonObject().apply {
                addProperty("titreFR", fr)
                addProperty("titreEN", en)
                addProperty("messageFR", fr)
                addProperty("messageEN", en)
                add("actions", JsonArray().apply {
                    actions.forEach { id -> add(JsonObject().apply { addProperty("id", id); addProperty("buttonTextFR", "OK"); addProperty("buttonTextEN", "OK") }) }
                })
            })
        })
    }

    /** A new booking's period: it ends after it starts, starts no more than 10 minutes ago, lasts at most 31 days. */
    fun validPeriod(start: Long, end: Long, now: Long): Reply? =
        if (end <= start || start < now - 600 || end - start > MAX_DURATION) Reply.error(400, INVALID) else null

    /** Every accessory, each marked as the car has it or not. */
    private fun accessoriesJson(car: JsonObject, names: List<JsonObject>): JsonElement = JsonArray().apply {
        val has = car.getAsJsonArray("accessories").map { it.asString }
        names.forEach { a ->
            add(JsonObject().apply {
                addProperty("isAvailable", a.str("name") in has)
                add("id", a.get("id"))
                add("name", a.get("name"))
                add("content", a.get("content"))
            })
        }
    }
}
