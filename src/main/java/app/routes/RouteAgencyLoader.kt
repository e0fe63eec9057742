/*
 * Lists the agencies or agency groups that run routes of one route type, reading them from a GTFS
 * Realm. loadAgencyGroups walks one route per distinct agency and resolves each route's account
 * through the repository. Depending on the mode, it either gathers account groups keyed by balance
 * or collects plain agency models.
 */
package app.routes

import app.data3.Account
import app.data3.Badge
import app.data3.Order as Route
import app.db.ext.toAgencyModel
import app.model.AgencyGroupWrapper
import app.model.AgencyWrapper
import app.repo.GtfsRepository
import app.result.Success
import chrono.artm.quebec.realm_client.data.MissingAgencyException
import io.realm.Realm
import javax.inject.Inject

class RouteAgencyLoader @Inject constructor(val gtfsRepository: GtfsRepository) {
    /** The agencies and groups of agencies running a mode [routeType], within group [groupId] if given. */
    suspend operator fun invoke(routeType: Long, groupId: Long?) = withGtfsRealm { loadAgencyGroups(it, routeType, groupId) }

    /** The agency whose code is [agencyCode] ("STL"), or Success(null). */
    operator fun invoke(agencyCode: String) = withGtfsRealm { realm ->
        Success(realm.where(Account::class.java).equalTo("agencyId", agencyCode).findFirst()?.toAgencyModel())
    }

    @Throws(MissingAgencyException::class)
    suspend fun loadAgencyGroups(
        realm: Realm,
        routeType: Long,
        agencyId: Long?
    ): Success<AgencyRoutesResult> {
        var agencyGroup: AgencyGroupWrapper? = null
        val groups = ArrayList<AgencyGroupWrapper>()
        val agencies = ArrayList<AgencyWrapper>()
        val loadedAgencyIds = java.util.ArrayList<Long>()
        // With a group id, its Badge must exist, or MissingAgencyException is thrown before any
        // route is read.
        if (agencyId != null) {
            val badge = realm.where(Badge::class.java)
                .equalTo("id", agencyId)
                .findFirst()
            if (badge == null) throw MissingAgencyException
            agencyGroup = AgencyGroupWrapper(agencyId, badge.label, badge.color, badge.icon ?: "")
        }

        // distinct("agencyId") keeps one route per agencyId value.
        val routes = realm.where(Route::class.java)
            .equalTo("routeType", routeType)
            .distinct("agencyId")
            .findAll()

        for (routeOrder in routes) {
            val account = gtfsRepository.queryAgencyById(realm, routeOrder.createdAt)
            val accountId = account?.balance
            // In group mode, routes whose account balance differs from the group id are skipped.
            if (agencyId != null && agencyId != accountId) continue

            // Groups are built only when there is no group id and the routeType is not 2;
            // otherwise each found account, including one with a null balance, becomes a plain
            // agency entry.
            if (accountId != null && agencyId == null && routeType != 2L) {
                // loadedAgencyIds removes duplicates, so two agencies with balance 5 yield one
                // group 5; an account whose Badge is missing adds nothing and stays unrecorded.
                if (account != null && accountId != null && !loadedAgencyIds.contains(accountId)) {
                    val groupBadge = realm.where(Badge::class.java)
                        .equalTo("id", accountId)
                        .findFirst()
                    if (groupBadge != null) {
                        groups.add(
                            AgencyGroupWrapper(
                                accountId,
                                groupBadge.label,
                                groupBadge.color,
                                account.token ?: ""
                            )
                        )
                        loadedAgencyIds.add(accountId)
                    }
                }
            } else if (account != null) {
                agencies.add(account.toAgencyModel())
            }
        }

        return Success(AgencyRoutesResult(agencyGroup, groups, agencies))
    }
}
