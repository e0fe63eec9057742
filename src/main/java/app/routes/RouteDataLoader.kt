/*
 * Loads GTFS route data inside withGtfsRealm, either a single route looked up by its GTFS id or
 * every route of one route type together with decoded shape polylines. The suspend invoke passes
 * the Realm to loadRouteData. That method picks the routes, turns each into a RouteWrapper with
 * its agency, and for a few route types decodes each direction's encoded shapes. The shapes are
 * grouped under the direction's fromId. Agencies found during one call are cached in a map so that
 * repeated routes of the same agency skip the query.
 */
package app.routes

import app.db.ext.toRouteModel
import app.card.ui.AppUtils
import app.data3.Account
import app.data3.Order as Route
import app.data3.Transfer as RouteDirection
import app.data3.Image as Shape
import app.db.ext.toAgencyModel
import app.model.AgencyWrapper
import app.model.RouteWrapper
import app.repo.GtfsRepository
import app.result.Success
import app.schedule3.ScheduleBuilder
import chrono.artm.quebec.chronoutils.common.location.Location
import chrono.artm.quebec.realm_client.data.MissingAgencyException
import io.realm.Realm
import io.realm.RealmResults
import javax.inject.Inject

class RouteDataLoader @Inject constructor(private val gtfsRepository: GtfsRepository) {
    /** The routes of a mode [routeType] (of agency [agencyId] if given), with their shapes. */
    suspend operator fun invoke(routeType: Long, agencyId: Long?) = withGtfsRealm { loadRouteData(it, routeType, agencyId) }

    /** The route of agency [agencyId] whose GTFS id is [routeId], or Success(null). */
    operator fun invoke(agencyId: Long, routeId: String) = withGtfsRealm { realm ->
        Success(gtfsRepository.queryRouteByRouteId(agencyId, realm, routeId)?.let {
            // The route's createdAt is used as the agency id for the lookup, the same key
            // loadRouteData uses for its agency cache.
            toRouteModel(it, gtfsRepository.queryAgencyById(realm, it.createdAt))
        })
    }


    suspend fun loadRouteData(
        realm: Realm, routeType: Long, agencyId: Long?
    ): Success<RoutePolylines> {
        val currentCal = ScheduleBuilder.todayStartCalendar()

        val routes: List<Route>

        var agency: AgencyWrapper? = null

        // Without an agencyId, routes of the type from all agencies are returned sorted by
        // routeId, and the result's header stays null.
        if (null == agencyId) {
            routes = realm.where(Route::class.java)
                .equalTo("routeType", routeType)
                .sort("routeId")
                .findAll()
        } else {
            val agencyDB = gtfsRepository.queryAgencyById(realm, agencyId)

            if (null == agencyDB) {
                // An unknown agencyId throws instead of yielding an empty result.
                throw MissingAgencyException
            } else {
                agency = agencyDB.toAgencyModel()
            }

            routes = gtfsRepository.findRoutesByTypeAndAgency(realm, routeType, agencyId)
        }

        // Only agencies that were found are cached. A route whose agency is missing queries again
        // on each later route with the same createdAt.
        val agencies = hashMapOf<Long, Account>()
        val filteredTrips = ArrayList<RouteWrapper>()


        routes.forEach { order ->
            val accountWithRoute =
                agencies[order.createdAt] ?: gtfsRepository.queryAgencyById(
                    realm, order.createdAt
                )?.let { agencyFromRegistry ->
                    agencies[order.createdAt] = agencyFromRegistry
                    agencyFromRegistry
                }

            // Routes with no agency are left out of the returned list, but their directions are
            // still searched for shapes below, since that query uses every route.
            if (null != accountWithRoute) {
                val routeViewModel = AppUtils.toRouteModel(order, accountWithRoute)
                filteredTrips.add(routeViewModel)
            }

        }

        // Each key is a direction's fromId, and its value is a list of polylines, one per shape.
        val polylines: HashMap<Long, List<List<Location>>?> = hashMapOf()

        // Shapes are only loaded for these route types
        if (routeType == 0L || routeType == 1L || routeType == 2L || routeType == 1000L) {
            // Look up the directions of the routes and their shapes
            val transferResults: RealmResults<RouteDirection> =
                realm.where(RouteDirection::class.java).`in`("routeId",
                    Array(routes.size) { num -> routes.get(num).orderId }).findAll()

            for (transfer in transferResults) {
                // receiver holds the direction's shape ids as numbers, which are converted to Long
                // for the `in` query.
                val transferIdSet: Array<Long> = transfer.receiver.map { (it as Number).toLong() }.toTypedArray()

                val imageDataSet: RealmResults<Shape> =
                    realm.where(Shape::class.java).`in`("id", transferIdSet).findAll()

                // Starts from the polylines already stored under this fromId, so directions that
                // share a fromId add to one list instead of replacing it.
                var stopPolylinePointsSeries: MutableList<List<Location>> =
                    polylines.getOrElse(transfer.fromId) {
                        listOf()
                    }?.toMutableList() ?: mutableListOf()

                // Shapes whose data is null are skipped, adding nothing.
                imageDataSet.forEach { image ->
                    val data: ByteArray = image.data ?: return@forEach

                    // The bytes are read as a UTF-8 encoded-polyline string, and PolyUtil decodes
                    // it into latitude/longitude points.
                    val encodedData: String = String(data, charset = Charsets.UTF_8)
                    val stopPolylinePoints: MutableList<Location> = mutableListOf()

                    com.google.maps.android.PolyUtil.decode(encodedData).forEach {
                        stopPolylinePoints.add(Location(it.latitude, it.longitude))
                    }

                    stopPolylinePointsSeries.add(stopPolylinePoints)
                }

                polylines.put(transfer.fromId, stopPolylinePointsSeries.toList())
            }
        }

        // The header is set only when an agencyId was given.
        val t: RoutePolylines =
            RoutePolylines(header = agency, polylines = polylines, routes = filteredTrips)

        return Success(t)
    }
}
