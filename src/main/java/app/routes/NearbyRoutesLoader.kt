/*
 * Collects the stops inside a square box around a point and pairs each stop with the routes whose
 * ids it lists, resolving each route's agency through a per-call cache. invoke runs
 * findNearbyRoutes inside withGtfsRealm. Each route whose agency is found adds one route model and
 * one stop model, so the two lists stay index-aligned and a stop repeats once per such route.
 */
package app.routes

import chrono.artm.quebec.chronoutils.common.location.Location
import app.card.ui.AppUtils
import app.data3.Account
import app.data3.Newsletter
import app.data3.Order
import app.db.ext.toStopModel
import com.google.maps.android.SphericalUtil
import app.repo.GtfsRepository
import app.repo.TransitRepository
import app.result.Success
import com.google.android.gms.maps.model.LatLng
import io.realm.Realm
import javax.inject.Inject
import kotlin.math.sqrt

class NearbyRoutesLoader @Inject constructor(private val gtfsRepository: GtfsRepository) {
    /** The stops within [radius] metres of [location] (a square around it), and the routes serving them. */
    suspend operator fun invoke(location: Location, radius: Int) =
        withGtfsRealm { findNearbyRoutes(it, LatLng(location.latitude, location.longitude), radius) }

    suspend fun findNearbyRoutes(realm: Realm, latLng: LatLng, radius: Int): Success<StopsRoutesResult> {
        // Offsetting sqrt(2)*radius along the diagonals puts each corner radius metres off both
        // axes: 225° is south-west and 45° is north-east, so radius 500 gives corners about 707 m
        // out.
        val newLng = SphericalUtil.computeOffset(latLng, sqrt(2.0) * radius, 225.0)
        val latLng2 = SphericalUtil.computeOffset(latLng, sqrt(2.0) * radius, 45.0)
        val hashMap = HashMap<Long, Account?>()
        val stopsModels = ArrayList<Any?>()
        val routesModels = ArrayList<Any>()
        val query = realm.where(Newsletter::class.java)
        query.between("lat", newLng.latitude, latLng2.latitude)
        query.between("lng", newLng.longitude, latLng2.longitude)
        for (next in query.findAll()) {
            val query2 = realm.where(Order::class.java)
            query2.`in`("id", next.template.map { (it as Number).toLong() }.toTypedArray())
            val routes = query2.findAll()
            if (routes.isEmpty()) continue
            for (gtfsSchedule in routes) {
                // Agencies are cached by createdAt, but a null lookup is not stored, so it is
                // queried again for every later route with that key.
                var account = if (hashMap.containsKey(gtfsSchedule.createdAt)) hashMap[gtfsSchedule.createdAt] else null
                if (account == null) {
                    account = (gtfsRepository as TransitRepository).queryAgencyById(realm, gtfsSchedule.createdAt)
                    if (account != null) hashMap[gtfsSchedule.createdAt] = account
                }
                if (account != null) {
                    routesModels.add(AppUtils.toRouteModel(gtfsSchedule, account))
                    stopsModels.add(next.toStopModel())
                }
            }
        }
        return Success(StopsRoutesResult(stopsModels, routesModels))
    }
}
