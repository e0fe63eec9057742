/*
 * Builds a full route bundle from the GTFS Realm. It finds the route by id or short name, then its
 * agency, then walks every direction link the repository returns for that route. For each link it
 * loads and orders the stops, decodes polyline shapes into Location lists and picks a headsign.
 * Stops and shapes are stored under the link's toId. A missing route or agency throws instead of
 * returning a failure.
 */
package app.routes

import app.data3.Image
import app.data3.Newsletter
import app.data3.Transfer as RoutePatternLinks
import app.db.ext.toStopModel
import app.galsatro.TripStopComparator
import app.model.ParsedResponse
import app.repo.GtfsRepository
import chrono.artm.quebec.chronoutils.common.location.Location
import chrono.artm.quebec.realm_client.data.MissingAgencyException
import chrono.artm.quebec.realm_client.data.MissingRouteException
import io.realm.Realm
import javax.inject.Inject
import app.db.ext.toRouteModel
import com.google.maps.android.PolyUtil
import app.result.Success

class RouteDataLoader2 @Inject constructor(
    private val gtfsRepository: GtfsRepository,
) {
    /** A route of agency [agencyId] (by GTFS id, else by [shortName]) with its directions' stops and shapes. */
    suspend operator fun invoke(agencyId: Long, routeId: String, shortName: String) =
        withGtfsRealm { loadRouteData(agencyId, it, routeId, shortName) }


    /**
     * The route id lookup wins, and the short name is tried only when that lookup returns null, so
     * when both would match the short name is never used.
     */
    suspend fun loadRouteData(
        userId: Long,
        realm: Realm,
        vehicle: String,
        orderId2: String,
    ): Success<RouteBundle> {

        // STEP 1: Find route
        val route = gtfsRepository.queryRouteByRouteId(userId, realm, vehicle)
            ?: gtfsRepository.findRouteByShortName(userId, realm, orderId2)
            ?: throw MissingRouteException

        // STEP 2: Load agency
        val agency = gtfsRepository.queryAgencyById(realm, route.createdAt)
            ?: throw MissingAgencyException

        // STEP 3/4: Load and decode shapes and stops
        val shapes = HashMap<Long, List<List<Location>>>()
        // Both maps are keyed by the link's toId, so a later link with the same toId replaces an
        // earlier link's stops and shapes.
        val stopsByShapeId = HashMap<Long, List<ParsedResponse>>()
        val routeModel = toRouteModel(route, agency)

        val routeId = route.orderId
        val shapeIds: List<RoutePatternLinks> = gtfsRepository.queryRouteDirections(realm, routeId)

        for (shapeLink in shapeIds) {
            // Load stops
            val stopIds = shapeLink.sender.map { (it as Number).toLong() }.toTypedArray()
            val stopsQuery = realm.where(Newsletter::class.java)
            stopsQuery.`in`("id", stopIds)
            val stopsResults = stopsQuery.findAll()

            val stops = ArrayList(stopsResults.map { it.toStopModel() })
            // Lists of zero or one stop keep their query order; longer ones are ordered by
            // TripStopComparator using this link.
            if (stops.size > 1) {
                stops.sortWith(TripStopComparator(shapeLink, 3))
            }

            // Load shapes
            val shapeIdArray = shapeLink.receiver.map { (it as Number).toLong() }.toTypedArray()
            val shapeQuery = realm.where(Image::class.java)
            shapeQuery.`in`("id", shapeIdArray)
            val shapeResults = shapeQuery.findAll()

            val segments = ArrayList<ArrayList<Location>>()
            for (shapeResult in shapeResults) {
                val rawData = shapeResult.data
                // Shape records with null data add no segment, so segments can hold fewer entries
                // than receiver has ids.
                if (rawData != null) {
                    val decodedPoints = ArrayList<Location>()
                    // The stored bytes are read as UTF-8 text holding an encoded polyline, and
                    // each decoded LatLng is copied into a Location.
                    val points = PolyUtil.decode(String(rawData, Charsets.UTF_8))
                    for (point in points) {
                        decodedPoints.add(Location(point.latitude, point.longitude))
                    }
                    segments.add(decodedPoints)
                }
            }

            stopsByShapeId[shapeLink.toId] = stops
            shapes[shapeLink.toId] = segments

            // Load headsigns
            val linkOutList = gtfsRepository.findRouteHeadSign(realm, routeId, shapeLink.toId)
            val fareId = linkOutList?.noCount
            // A missing headsign link gives the "..." placeholder, while a fare id with no fare
            // record gives an empty string.
            val headsign = if (fareId == null) {
                "..."
            } else {
                gtfsRepository.queryFareById(realm, fareId)?.folderName ?: ""
            }

            // Directions 0 and 3 set the outbound headsign, direction 1 the inbound one
            when (shapeLink.toId) {
                // routeModel is nullable, so with no model these assignments do nothing; toIds
                // other than 0, 1 and 3 set no headsign.
                0L -> routeModel?.headsignOutbound = headsign
                1L -> routeModel?.headsignInbound = headsign
                3L -> routeModel?.headsignOutbound = headsign
            }
        }

        return Success(RouteBundle(routeModel, stopsByShapeId, shapes))
    }
}
