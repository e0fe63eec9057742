// Stand-in backend server (see StandInServer.kt): real time for lines and stops (RealtimeApi): the next
// passages at a stop, the passages of one trip, the vehicles of a line and its disruptions. All are
// computed from the offline schedule in transit-data.json ("schedule", the tables of the schedule
// database) and the clock, in the transit region's time zone.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.abs

object ScheduleRoutes : RouteArea {
    val ZONE: ZoneId = ZoneId.of("America/Montreal")

    /** How far ahead the next passages at a stop are given. */
    private const val HORIZON_SECONDS = 6 * 3600

    /** Passages at most this far ahead are followed live (with a countdown). */
    private const val LIVE_SECONDS = 90 * 60

    override fun register(routes: Routes, state: ServerState) {
        val data = state.transit

        // The next passages at a stop of a line, in one direction ("0", "1"; anything else: both).
        routes.get("/ws/realtime/infosvoyages/{agencyId}/{routeId}/{stopId}") { call ->
            val agency = call.param("agencyId")
            if (!supports(data, agency, "supportMajHoraires")) return@get realtime(false, JsonArray())
            val now = ZonedDateTime.now(ZONE)
            val direction = call.query("Direction")?.toLongOrNull()
            val passages = Timetable(data).runs(agency, call.param("routeId"), now)
                .filter { direction == null || direction > 1 || it.direction == direction }
                .mapNotNull { run -> run.passageAt(call.param("stopId"))?.let { run to it } }
                .filter { (run, index) -> run.secondsFromNow(index, now) in -60..HORIZON_SECONDS }
                .sortedBy { (run, index) -> run.secondsFromNow(index, now) }
            val trips = JsonArray().apply { passages.forEach { (run, index) -> add(run.passageJson(index, now)) } }
            realtime(true, JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("date", now.toLocalDate().toString() + " 00:00:00")
                    add("voyages", trips)
                })
            })
        }

        // The passages of one trip at each of its stops (Voyage: the trip's GTFS id).
        routes.get("/ws/realtime/infosvoyages/{agencyId}/{routeId}") { call ->
            val agency = call.param("agencyId")
            if (!supports(data, agency, "supportMajHoraires")) return@get realtime(false, JsonArray())
            val now = ZonedDateTime.now(ZONE)
            val trip = call.query("Voyage")
            val run = Timetable(data).runs(agency, call.param("routeId"), now)
                .filter { it.tripId == trip }
                .minByOrNull { abs(it.secondsFromNow(0, now)) }
                ?: return@get realtime(false, JsonArray())
            realtime(true, JsonArray().apply { run.stops.indices.forEach { add(run.passageJson(it, now)) } })
        }

        // The vehicles of a line now on the road, placed between the stops they run between.
        routes.get("/ws/realtime/positions/{agencyId}/{routeId}") { call ->
            val agency = call.param("agencyId")
            if (!supports(data, agency, "supportPositionnements")) return@get realtime(false, JsonArray())
            val now = ZonedDateTime.now(ZONE)
            val positions = Timetable(data).runs(agency, call.param("routeId"), now).mapNotNull { it.positionJson(now) }
            realtime(true, JsonArray().apply { positions.forEach { add(it) } })
        }

        // Disruptions: the news of type PERTURBATION, for an agency, or one of its lines.
        routes.get("/ws/realtime/perturbations/{agencyId}/{routeId}") { call ->
            realtime(true, disruptions(data, call.param("agencyId"), call.param("routeId")))
        }
        routes.get("/ws/realtime/perturbations/{agencyId}") { call ->
            realtime(true, disruptions(data, call.param("agencyId"), null))
        }
        routes.get("/ws/realtime/perturbations") { realtime(true, disruptions(data, null, null)) }
    }

    private fun supports(data: TransitData, agency: String, flag: String) =
        data.list("agencies").any { it.str("code") == agency && it.bool(flag) == true }

    /** The real-time envelope: {"reponse": {hasRealTime, rafraichissementSec, data}}. */
    private fun realtime(hasRealTime: Boolean, items: JsonArray) = Reply.raw(200, JsonObject().apply {
        add("reponse", JsonObject().apply {
            addProperty("hasRealTime", hasRealTime)
            addProperty("rafraichissementSec", 30)
            addProperty("regleEnErreur", "")
            addProperty("message", "")
            add("data", items)
        })
    })

    private fun disruptions(data: TransitData, agency: String?, route: String?) = JsonArray().apply {
        data.list("news").filter { it.str("type") == "PERTURBATION" }
            .filter { agency == null || it.str("organisationCode") == agency }
            .filter { route == null || it.str("routeID") == route }
            .forEach { n ->
                add(JsonObject().apply {
                    addProperty("titre", n.str("titre"))
                    addProperty("organisation", n.str("organisationCode"))
                    addProperty("routeID", n.str("routeID"))
                    addProperty("arretID", n.str("arretID") ?: "")
                    addProperty("voyageID", "")
                    addProperty("code", n.str("code"))
                    addProperty("cause", n.str("cause") ?: "")
                    addProperty("message", n.str("texte"))
                })
            }
    }

    /** The schedule's trips of a line, as runs on the service days around now. */
    class Timetable(private val data: TransitData) {
        private val schedule = data.value("schedule")
        private fun table(name: String): List<JsonObject> = schedule.getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()

        fun runs(agencyCode: String, routeGtfsId: String, now: ZonedDateTime): List<Run> {
            val agency = table("Agency").firstOrNull { it.str("agencyId") == agencyCode } ?: return emptyList()
            val agencyId = agency.get("id").asLong
            val route = table("Route").firstOrNull { it.str("routeId") == routeGtfsId && it.get("agencyId").asLong == agencyId }
                ?: return emptyList()
            val stops = table("Stop").associateBy { it.get("id").asLong }
            val patterns = table("StopTimePattern").associateBy { it.get("id").asLong }
            val types = table("StopTypePattern").associateBy { it.get("id").asLong }
            val today = now.toLocalDate()
            // Yesterday's service runs past midnight (times above 24:00).
            return listOf(today.minusDays(1), today).flatMap { day ->
                table("Trip").filter { it.get("routeId").asLong == route.get("id").asLong && runsOn(it.get("serviceId").asLong, day) }
                    .flatMap { trip ->
                        val pattern = patterns[trip.get("stopTimePatternId").asLong] ?: return@flatMap emptyList<Run>()
                        val tripStops = pattern.getAsJsonArray("stopIds").mapNotNull { stops[it.asLong] }
                        val offsets = pattern.getAsJsonArray("times").map { it.asInt }
                        val stopTypes = types[trip.get("stopTypePatternId")?.asLong ?: -1]?.str("stopTypeList")?.split(",") ?: emptyList()
                        startsOf(trip).map { start -> Run(agencyCode, routeGtfsId, trip, tripStops, offsets, stopTypes, day, start) }
                    }
            }
        }

        /** A scheduled trip starts once; a trip with frequencies once a headway through each window. */
        private fun startsOf(trip: JsonObject): List<Int> {
            if (trip.bool("hasFrequencies") != true) {
                val (h, m) = trip.str("startTime")!!.split(":").map { it.toInt() }
                return listOf(h * 3600 + m * 60)
            }
            return table("Frequency").filter { it.get("tripId").asLong == trip.get("id").asLong }.flatMap { f ->
                (f.get("startTime").asInt until f.get("endTime").asInt step f.get("headway").asInt * 60).toList()
            }
        }

        private fun runsOn(serviceId: Long, day: LocalDate): Boolean {
            val date = day.atStartOfDay(ZoneId.of("GMT")).toEpochSecond()
            table("CalendarDate").firstOrNull { it.get("serviceId").asLong == serviceId && it.get("date").asLong == date }
                ?.let { return it.bool("added") == true }
            val calendar = table("Calendar").firstOrNull { it.get("id").asLong == serviceId } ?: return false
            val dayName = when (day.dayOfWeek!!) {
                DayOfWeek.MONDAY -> "monday"; DayOfWeek.TUESDAY -> "tuesday"; DayOfWeek.WEDNESDAY -> "wednesday"
                DayOfWeek.THURSDAY -> "thursday"; DayOfWeek.FRIDAY -> "friday"; DayOfWeek.SATURDAY -> "saturday"
                DayOfWeek.SUNDAY -> "sunday"
            }
            return calendar.bool(dayName) == true && date >= calendar.get("startDate").asLong && date <= calendar.get("endDate").asLong
        }
    }

    /** One run of a trip on a service day, started [start] seconds after that day's midnight. */
    class Run(
        private val agency: String,
        private val route: String,
        private val trip: JsonObject,
        val stops: List<JsonObject>,
        private val offsets: List<Int>,
        private val stopTypes: List<String>,
        private val day: LocalDate,
        private val start: Int,
    ) {
        val direction: Long = trip.get("direction").asLong
        val tripId: String = trip.str("tripId")!!

        /** Minutes the run is behind its schedule (ahead when negative), the same for a run all along. */
        private val delayMinutes = Math.floorMod(("$tripId@$day@$start").hashCode(), 4) - 1

        fun passageAt(stopGtfsId: String): Int? = stops.indexOfFirst { it.str("stopId") == stopGtfsId }.takeIf { it >= 0 }

        fun planned(index: Int): ZonedDateTime = day.atStartOfDay(ZONE).plusSeconds((start + offsets[index]).toLong())
        private fun expected(index: Int): ZonedDateTime = planned(index).plusMinutes(delayMinutes.toLong())

        fun secondsFromNow(index: Int, now: ZonedDateTime): Long = expected(index).toEpochSecond() - now.toEpochSecond()

        /** Crowding: a level 1 or 2 (the ids of the traffic icons), from the hour and the place on the trip. */
        private fun crowding(index: Int): Int = if (planned(index).hour in 7..9 || planned(index).hour in 16..18) 2 else 1

        fun passageJson(index: Int, now: ZonedDateTime) = JsonObject().apply {
            val untilPassage = secondsFromNow(index, now)
            val live = untilPassage <= LIVE_SECONDS
            val types = stopTypes.getOrNull(index) ?: "00"
            addProperty("organisationCode", agency)
            addProperty("routeID", route)
            addProperty("arretID", stops[index].str("stopId"))
            addProperty("voyageID", tripId)
            addProperty("heurePassage", "%02d:%02d".format(expected(index).hour, expected(index).minute))
            addProperty("decompte", if (live) (maxOf(0L, untilPassage) / 60).toString() else null)
            addProperty("estTempsReel", live)
            addProperty("estVoyageEnAvance", live && delayMinutes < 0)
            addProperty("estVoyageEnRetard", live && delayMinutes > 0)
            addProperty("estVoyageAnnule", false)
            addProperty("estArretIgnore", false)
            addProperty("estAccessible", trip.bool("wheelchairAccessible") == true)
            addProperty("estAutoriseVelo", trip.bool("bikesAllowed") == true)
            addProperty("typeEmbarquement", types.getOrElse(0) { '0' }.digitToInt())
            addProperty("typeDebarquement", types.getOrElse(1) { '0' }.digitToInt())
            addProperty("direction", direction)
            addProperty("niveauStatutAchalandage", crowding(index).toString())
            addProperty("descriptionStatutAchalandage", if (crowding(index) == 2) "Achalandé" else "Peu achalandé")
            addProperty("heurePlanifie", "%02d:%02d".format(planned(index).hour, planned(index).minute))
        }

        /** Where the vehicle is now, between the last stop it passed and the next one; null off the road. */
        fun positionJson(now: ZonedDateTime): JsonObject? {
            val elapsed = now.toEpochSecond() - expected(0).toEpochSecond()
            val last = offsets.last()
            if (elapsed < 0 || elapsed > last) return null
            val leg = (0 until offsets.size - 1).firstOrNull { elapsed <= offsets[it + 1] } ?: return null
            val part = (elapsed - offsets[leg]).toDouble() / maxOf(1, offsets[leg + 1] - offsets[leg])
            fun coordinate(key: String) = stops[leg].get(key).asDouble + (stops[leg + 1].get(key).asDouble - stops[leg].get(key).asDouble) * part
            val bearing = Math.toDegrees(Math.atan2(
                stops[leg + 1].get("lng").asDouble - stops[leg].get("lng").asDouble,
                stops[leg + 1].get("lat").asDouble - stops[leg].get("lat").asDouble,
            ))
            return JsonObject().apply {
                addProperty("vehiculeCode", "%s-%04d".format(route, Math.floorMod(("$tripId@$start").hashCode(), 10000)))
                addProperty("voyageID", tripId)
                addProperty("latitude", coordinate("lat"))
                addProperty("longitude", coordinate("lng"))
                addProperty("ralentissementCongestion", delayMinutes > 1)
                addProperty("tauxOccupation", if (crowding(leg) == 2) 80 else 30)
                addProperty("orientation", ((bearing + 360) % 360).toFloat())
                addProperty("niveauStatutAchalandage", crowding(leg).toString())
                addProperty("descriptionStatutAchalandage", if (crowding(leg) == 2) "Achalandé" else "Peu achalandé")
            }
        }
    }
}
