// Stand-in backend server (see StandInServer.kt): the trip planner (GET /ws/planificateur/trajets), computed in
// the plainest way from the offline schedule in transit-data.json: walk to the stop of a line nearest the origin,
// ride that line when it serves both ends in that order, walk from its stop nearest the destination. A walk alone
// when no allowed line does; a bicycle ride when bicycles are allowed. Times are the schedule's (ScheduleRoutes).
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.ZonedDateTime
import kotlin.math.roundToLong

object PlannerRoutes : RouteArea {
    /** Walking and cycling speeds, in metres a second. */
    private const val WALK_SPEED = 1.3
    private const val BIKE_SPEED = 4.5

    /** The longest walk to or from a stop. */
    private const val MAX_WALK_METERS = 2000.0

    /** How many rides one plan offers at most. */
    private const val MAX_RIDES = 3

    override fun register(routes: Routes, state: ServerState) {
        val data = state.transit

        routes.get("/ws/planificateur/trajets") { call ->
            val origin = place(data, call, "Origine") ?: return@get Reply.error(400, "ORIGINE_INVALIDE")
            val destination = place(data, call, "Destination") ?: return@get Reply.error(400, "DESTINATION_INVALIDE")
            val arriveBy = call.query("HeureArriveeUTC")?.toLongOrNull()
            val departAt = call.query("HeureDepartUTC")?.toLongOrNull() ?: if (arriveBy == null) Instant.now().epochSecond else null
            fun allowed(flag: String) = call.query(flag)?.toBoolean() ?: true

            val itineraries = rides(data, origin, destination, departAt, arriveBy) { routeType ->
                when (routeType) {
                    0, 1 -> allowed("UtiliserMetro")
                    2 -> allowed("UtiliserTrain")
                    else -> allowed("UtiliserBus")
                }
            }.ifEmpty { listOfNotNull(direct(origin, destination, departAt, arriveBy, "WALKING", WALK_SPEED)) }.toMutableList()
            if (allowed("UtiliserVelo")) direct(origin, destination, departAt, arriveBy, "BICYCLING", BIKE_SPEED)?.let { itineraries += it }

            Reply.ok(JsonObject().apply {
                addProperty("statut", "OK")
                add("itineraires", JsonArray().apply { itineraries.forEach { add(it) } })
            })
        }
    }

    private class Point(val name: String, val latitude: Double, val longitude: Double)

    /** An end of the trip: its coordinates, else its place id (a place "lieu-N" or a stop "arret-ID" of the search). */
    private fun place(data: TransitData, call: Call, end: String): Point? {
        val lat = call.query("${end}Latitude")?.toDoubleOrNull()
        val lon = call.query("${end}Longitude")?.toDoubleOrNull()
        if (lat != null && lon != null) return Point("", lat, lon)
        val id = call.query("${end}LieuId") ?: return null
        id.removePrefix("lieu-").takeIf { it != id }?.toIntOrNull()?.let { n ->
            return data.list("places").getOrNull(n - 1)?.let { Point(it.str("nom") ?: "", it.get("latitude").asDouble, it.get("longitude").asDouble) }
        }
        return table(data, "Stop").firstOrNull { "arret-${it.str("stopId")}" == id }
            ?.let { Point(it.str("name") ?: "", it.get("lat").asDouble, it.get("lng").asDouble) }
    }

    private fun table(data: TransitData, name: String): List<JsonObject> =
        data.value("schedule").getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()

    private fun distance(a: Point, stop: JsonObject) =
        TransitData.distance(a.latitude, a.longitude, stop.get("lat").asDouble, stop.get("lng").asDouble)

    /**
     * For each allowed line and direction: board at its stop nearest the origin, get off at its stop nearest the
     * destination (after the boarding one), on the first runs that leave after [departAt] once walked to the stop
     * (or the last ones that arrive by [arriveBy]).
     */
    private fun rides(data: TransitData, origin: Point, destination: Point, departAt: Long?, arriveBy: Long?, allowed: (Int) -> Boolean): List<JsonObject> {
        val stops = table(data, "Stop").associateBy { it.get("id").asLong }
        val agencies = table(data, "Agency").associateBy { it.get("id").asLong }
        val reference = ZonedDateTime.ofInstant(Instant.ofEpochSecond(departAt ?: arriveBy!!), ScheduleRoutes.ZONE)
        val timetable = ScheduleRoutes.Timetable(data)
        val found = mutableListOf<Pair<Long, JsonObject>>()
        for (route in table(data, "Route").filter { allowed(it.get("routeType").asInt) }) {
            val agency = agencies[route.get("agencyId").asLong] ?: continue
            for (line in table(data, "RouteDirectionStops").filter { it.get("routeId").asLong == route.get("id").asLong }) {
                val lineStops = line.getAsJsonArray("stopIds").mapNotNull { stops[it.asLong] }
                val board = lineStops.minByOrNull { distance(origin, it) } ?: continue
                val alight = lineStops.minByOrNull { distance(destination, it) } ?: continue
                if (lineStops.indexOf(board) >= lineStops.indexOf(alight)) continue
                val walkIn = distance(origin, board)
                val walkOut = distance(destination, alight)
                if (walkIn > MAX_WALK_METERS || walkOut > MAX_WALK_METERS) continue
                val direction = line.get("direction").asLong
                val runs = timetable.runs(agency.str("agencyId")!!, route.str("routeId")!!, reference)
                    .filter { it.direction == direction }
                    .mapNotNull { run ->
                        val i = run.passageAt(board.str("stopId")!!) ?: return@mapNotNull null
                        val j = run.passageAt(alight.str("stopId")!!)?.takeIf { it > i } ?: return@mapNotNull null
                        val start = run.planned(i).toEpochSecond() - seconds(walkIn, WALK_SPEED)
                        val end = run.planned(j).toEpochSecond() + seconds(walkOut, WALK_SPEED)
                        Triple(run, i to j, start to end)
                    }
                val chosen = if (departAt != null) runs.filter { it.third.first >= departAt }.sortedBy { it.third.first }
                else runs.filter { it.third.second <= arriveBy!! }.sortedByDescending { it.third.second }
                chosen.take(MAX_RIDES).forEach { (run, stopsAt, times) ->
                    val (i, j) = stopsAt
                    val legs = listOf(
                        walk(origin, run.stops[i], times.first, run.planned(i).toEpochSecond(), "Marcher jusqu'à ${run.stops[i].str("name")}"),
                        ride(data, route, agency, direction, run, i, j),
                        walk(run.stops[j], destination, run.planned(j).toEpochSecond(), times.second, "Marcher jusqu'à la destination"),
                    )
                    found += times.second to itinerary(legs, times.first, times.second)
                }
            }
        }
        val ordered = found.sortedBy { it.first }.map { it.second }
        return if (departAt != null) ordered.take(MAX_RIDES) else ordered.takeLast(MAX_RIDES)
    }

    /** A trip on foot or by bicycle alone, from origin to destination. */
    private fun direct(origin: Point, destination: Point, departAt: Long?, arriveBy: Long?, mode: String, speed: Double): JsonObject? {
        val meters = TransitData.distance(origin.latitude, origin.longitude, destination.latitude, destination.longitude)
        val start = departAt ?: (arriveBy!! - seconds(meters, speed))
        val end = start + seconds(meters, speed)
        val summary = if (mode == "WALKING") "Marcher jusqu'à la destination" else "À vélo jusqu'à la destination"
        return itinerary(listOf(leg(mode, summary, origin.latitude, origin.longitude, destination.latitude, destination.longitude, meters, start, end)), start, end)
    }

    private fun walk(from: Any, to: Any, start: Long, end: Long, summary: String): JsonObject {
        val (fromLat, fromLon) = coordinates(from)
        val (toLat, toLon) = coordinates(to)
        return leg("WALKING", summary, fromLat, fromLon, toLat, toLon, TransitData.distance(fromLat, fromLon, toLat, toLon), start, end)
    }

    private fun coordinates(p: Any): Pair<Double, Double> =
        if (p is Point) p.latitude to p.longitude else (p as JsonObject).let { it.get("lat").asDouble to it.get("lng").asDouble }

    private fun leg(mode: String, summary: String, fromLat: Double, fromLon: Double, toLat: Double, toLon: Double, meters: Double, start: Long, end: Long) =
        JsonObject().apply {
            addProperty("sommaire", summary)
            addProperty("distanceMetres", meters.roundToLong().toDouble())
            addProperty("dureeSecondes", (end - start).toDouble())
            addProperty("departLatitude", fromLat)
            addProperty("departLongitude", fromLon)
            addProperty("arriveeLatitude", toLat)
            addProperty("arriveeLongitude", toLon)
            addProperty("estTransit", false)
            addProperty("pointsPolyligne", encode(listOf(fromLat to fromLon, toLat to toLon)))
            addProperty("heureDepart", start)
            addProperty("heureArrivee", end)
            addProperty("mode", mode)
            add("infosPerturbations", JsonArray())
        }

    /** The ride on [run] from its stop [i] to its stop [j], with the line's disruptions. */
    private fun ride(data: TransitData, route: JsonObject, agency: JsonObject, direction: Long, run: ScheduleRoutes.Run, i: Int, j: Int): JsonObject {
        val from = run.stops[i]
        val to = run.stops[j]
        val headsignId = table(data, "RouteDirectionHeadsign")
            .firstOrNull { it.get("routeId").asLong == route.get("id").asLong && it.get("direction").asLong == direction }?.get("headsignId")?.asLong
        val headsign = table(data, "DirectionHeadsign").firstOrNull { it.get("id").asLong == headsignId }?.str("value") ?: ""
        val code = agency.str("agencyId")!!
        val start = run.planned(i).toEpochSecond()
        val end = run.planned(j).toEpochSecond()
        val path = (i..j).map { run.stops[it].get("lat").asDouble to run.stops[it].get("lng").asDouble }
        return JsonObject().apply {
            addProperty("sommaire", "${route.str("shortName")} direction $headsign")
            addProperty("distanceMetres", path.zipWithNext { a, b -> TransitData.distance(a.first, a.second, b.first, b.second) }.sum().roundToLong().toDouble())
            addProperty("dureeSecondes", (end - start).toDouble())
            addProperty("departLatitude", path.first().first)
            addProperty("departLongitude", path.first().second)
            addProperty("arriveeLatitude", path.last().first)
            addProperty("arriveeLongitude", path.last().second)
            addProperty("estTransit", true)
            addProperty("routeNomCourt", route.str("shortName"))
            addProperty("routeID", route.str("routeId"))
            addProperty("directionTransit", headsign)
            addProperty("agence", agency.str("name"))
            addProperty("agenceCode", code)
            addProperty("couleur", "#" + (route.str("color") ?: "00C4BE"))
            addProperty("typeVehicule", when (route.get("routeType").asInt) { 0 -> "TRAM"; 1 -> "SUBWAY"; 2 -> "RAIL"; 4 -> "FERRY"; else -> "BUS" })
            addProperty("pointsPolyligne", encode(path))
            addProperty("heureDepart", start)
            addProperty("heureArrivee", end)
            addProperty("mode", "TRANSIT")
            addProperty("arretDepart", from.str("name"))
            addProperty("arretDepartCode", from.str("stopCode"))
            addProperty("arretDepartID", from.str("stopId"))
            addProperty("arretArrivee", to.str("name"))
            addProperty("arretArriveeCode", to.str("stopCode"))
            addProperty("arretArriveeID", to.str("stopId"))
            addProperty("sensDirection", direction)
            // The news of type PERTURBATION on this line.
            add("infosPerturbations", JsonArray().apply {
                data.list("news").filter { it.str("type") == "PERTURBATION" && it.str("organisationCode") == code && it.str("routeID") == route.str("routeId") }
                    .forEach { n ->
                        add(JsonObject().apply {
                            addProperty("titre", n.str("titre"))
                            addProperty("arretID", n.str("arretID") ?: "")
                            addProperty("code", n.str("code"))
                            addProperty("message", n.str("texte"))
                            addProperty("organisation", code)
                            addProperty("routeID", n.str("routeID"))
                        })
                    }
            })
        }
    }

    private fun itinerary(legs: List<JsonObject>, start: Long, end: Long) = JsonObject().apply {
        add("jalons", JsonArray().apply { legs.forEach { add(it) } })
        addProperty("heureDepart", start)
        addProperty("heureArrivee", end)
        val minutes = (end - start + 59) / 60
        addProperty("dureeTexte", if (minutes < 60) "$minutes min" else "${minutes / 60} h ${minutes % 60} min")
    }

    private fun seconds(meters: Double, speed: Double): Long = (meters / speed).roundToLong()

    /** The encoded polyline format (5 decimals, zig-zag, 5-bit chunks) that the app decodes. */
    private fun encode(points: List<Pair<Double, Double>>): String {
        val out = StringBuilder()
        var lastLat = 0L
        var lastLon = 0L
        for ((lat, lon) in points) {
            val la = Math.round(lat * 1e5)
            val lo = Math.round(lon * 1e5)
            for (delta in listOf(la - lastLat, lo - lastLon)) {
                var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
                while (v >= 0x20) {
                    out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
                    v = v shr 5
                }
                out.append((v + 63).toInt().toChar())
            }
            lastLat = la
            lastLon = lo
        }
        return out.toString()
    }
}
