package app.data2

import app.data3.Account
import app.db.ext.toAgencyModel
import app.model.AgencyWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The agencies of the schedule database, again each time a database is loaded or installed: the
 * lines and stops screens reload what they show on each emission.
 */
val TransitRepository.agencyFlow: Flow<List<AgencyWrapper>>
    get() = getStatus()
        .filter { it is DbLoadedEvent || it is DbLoadingSuccessEvent }
        .map { getRealmInstance().use { realm -> realm.where(Account::class.java).findAll().map { it.toAgencyModel() } } }

/** [agencyFlow] under the names some screens use. */
val TransitRepository.agencyZone: Flow<List<AgencyWrapper>> get() = agencyFlow

fun TransitRepository.getAgencyFlow(): Flow<List<AgencyWrapper>> = agencyFlow
