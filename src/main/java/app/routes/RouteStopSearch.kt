/*
 * Searches one Realm for Order records (routes) and Newsletter records (stops) whose text matches
 * a query, and returns both result lists wrapped in a Success of DataResult2. Route candidates in
 * both searches are kept only if their items match the ids from getActiveServiceIds for today's
 * start calendar. Account lookups keyed by createdAt are cached in one map shared by the route and
 * stop searches. The route search stops at 20 models. The stop search turns each matching stop
 * into one StopSearchWrapper for each direction of each accepted route whose sender contains that
 * stop.
 */
package app.routes

import android.text.TextUtils
import app.card.ui.AppUtils
import app.data3.Account
import app.data3.Newsletter
import app.data3.Order
import app.db.ext.toStopModel
import app.model.RouteWrapper
import app.model.StopSearchWrapper
import app.repo.GtfsRepository
import app.result.Success
import app.schedule3.ScheduleBuilder
import io.realm.Case
import io.realm.Realm
import javax.inject.Inject

/**
 * All agency, direction, head sign and fare lookups go through gtfsRepository, always against the
 * Realm passed to the search call.
 */
class RouteStopSearch @Inject constructor(private val gtfsRepository: GtfsRepository) {

    companion object {
        // An empty items list matches any ids; otherwise one of its entries has to be among them.
        private fun Order.matchesStopIds(stopIds: Array<Long>): Boolean {
            // For example, a route with no items is kept even when stopIds is empty.
            if (this.items.isEmpty()) return true
            for (id in stopIds) {
                if (id in this.items) return true
            }
            // This is also the result when stopIds is empty and items is not.
            return false
        }
    }

    /**
     * The two flags work independently: with both false, the result is Success holding two empty
     * lists.
     */
    suspend fun searchRoutesAndStops(
        realm: Realm,
        searchText: String,
        startsWith: Boolean,
        searchStops: Boolean,
    ) =
        run {
            val routes = mutableListOf<RouteWrapper>()
            val stopSearch = mutableListOf<StopSearchWrapper>()

            // Computed once and reused by both searches. It is converted to an array to fit the
            // matchesStopIds parameter.
            val stopIds = ScheduleBuilder.getActiveServiceIds(realm, gtfsRepository, ScheduleBuilder.todayStartCalendar())
                .toTypedArray()
            // Only found accounts are stored, so an agency id with no account is queried again
            // each time it appears.
            val agencies = mutableMapOf<Long, Account>()

            if (startsWith) {
                val queryL4 = realm.where(Order::class.java)

                // Both branches below search case-insensitively.
                val caseSensitive = Case.INSENSITIVE
                // A query such as "ab" matches anywhere in shortName or longName, while a single
                // character such as "a" (or an empty string) only matches at the start.
                if (searchText.length > 1) {
                    queryL4.contains("shortName", searchText, caseSensitive)
                    // or() joins the shortName and longName conditions so that either one is
                    // enough.
                    queryL4.or()
                    queryL4.contains("longName", searchText, caseSensitive)
                } else {
                    queryL4.beginsWith("shortName", searchText, caseSensitive)
                    queryL4.or()
                    queryL4.beginsWith("longName", searchText, caseSensitive)
                }
                val result = queryL4.findAll()

                // The active-id check runs in memory on the fetched results, not inside the Realm
                // query.
                val filteredResult = result.filter {
                    it.matchesStopIds(stopIds)
                }

                for (queryRoute in filteredResult) {
                    // createdAt serves as the agency key here and in the stop search.
                    val agencyId = queryRoute.createdAt
                    var account = agencies[agencyId]
                    if (account == null) {
                        account = gtfsRepository.queryAgencyById(
                            realm,
                            agencyId
                        )
                        if (account != null) {
                            agencies[agencyId] = account
                        }
                    }

                    // A route whose account cannot be found is left out of the results entirely.
                    if (account != null) {
                        routes.add(
                            AppUtils.toRouteModel(
                                queryRoute,
                                account
                            )
                        )
                    }
                    // The cap counts only added routes, and findAll order decides which 20 are
                    // kept.
                    if (routes.size >= 20)
                        break
                }
            }




            if (searchStops) {
                // Only accepted routes are ever stored, so a route that was rejected is looked up
                // again for every stop that lists it.
                val routesMap = mutableMapOf<Long, RouteWrapper?>()
                // A five-digit number is also matched against the stop code.
                val searchResult = if (TextUtils.isDigitsOnly(searchText) && searchText.length == 5) {
                    val stopCode = realm.where(
                        Newsletter::class.java
                    )

                    stopCode.equalTo("stopCode", searchText)
                    stopCode.or()
                    stopCode.contains(
                        "name",
                        searchText,
                        Case.INSENSITIVE
                    )

                    stopCode.findAll()
                } else {
                    // Uses the same rule as the route search: contains for longer text, beginsWith
                    // for one character or none.
                    if (searchText.length > 1) {
                        val name = realm.where(
                            Newsletter::class.java
                        )

                        name.contains(
                            "name",
                            searchText,
                            Case.INSENSITIVE
                        )
                        name.findAll()
                    } else {
                        val name = realm.where(
                            Newsletter::class.java
                        )

                        name.beginsWith(
                            "name",
                            searchText,
                            Case.INSENSITIVE
                        )
                        name.findAll()
                    }
                }

                for (stop in searchResult) {
                    // Each template entry is read as a Number and widened to a Long route id.
                    for (routeId in stop.template.map { (it as Number).toLong() }) {
                        var route = routesMap[routeId]
                        if (route == null) {
                            val routeResult = realm.where(
                                Order::class.java
                            ).equalTo("id", routeId).findFirst()

                            // Applies the same active-id filter as the route search, but here
                            // there is no 20-result cap.
                            if (routeResult != null && routeResult.matchesStopIds(stopIds)) {
                                val agencyId = routeResult.createdAt
                                var account = agencies[agencyId]
                                if (account == null) {
                                    account = gtfsRepository.queryAgencyById(
                                        realm,
                                        agencyId
                                    )
                                    if (account != null) {
                                        agencies[agencyId] = account
                                    }
                                }
                                account?.let {
                                    routesMap[routeId] =
                                        AppUtils.toRouteModel(
                                            routeResult,
                                            it
                                        )
                                }
                            }

                            // Re-read after the possible insert. It stays null when the route is
                            // missing, filtered out or has no account.
                            route = routesMap[routeId]
                        }
                        route?.let { routeModel ->
                            val directions = gtfsRepository.queryRouteDirections(
                                realm,
                                routeModel.id
                            )
                            // Each direction that contains the stop adds its own entry, so one
                            // stop and route pair can produce several results.
                            for (adherence in directions) {
                                if (adherence.sender.contains(stop.newsletterId)) {
                                    // Stays empty when either the head sign or its fare lookup
                                    // finds nothing.
                                    var headSign = ""

                                    gtfsRepository.findRouteHeadSign(
                                        realm,
                                        routeModel.id,
                                        adherence.toId
                                    )?.let {
                                        // The fare's folderName, looked up through the head sign's
                                        // noCount, becomes the displayed head sign.
                                        headSign =
                                            gtfsRepository.queryFareById(
                                                realm,
                                                it.noCount
                                            )?.folderName ?: ""
                                    }

                                    stopSearch.add(
                                        StopSearchWrapper(
                                            stop.toStopModel(),
                                            routeModel,
                                            adherence.toId,
                                            headSign
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Both lists are sorted by AppUtils.sortedCopy and copied into ArrayLists before being
            // wrapped.
            Success(
                DataResult2(
                    ArrayList(AppUtils.sortedCopy(routes)),
                    ArrayList(AppUtils.sortedCopy(stopSearch))
                )
            )
        }

}
