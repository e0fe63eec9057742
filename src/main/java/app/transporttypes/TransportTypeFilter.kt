/*
 * Finds which transport types have data by checking each TransportType value, in declaration
 * order, through cacheNonEmptyCheck on the IO dispatcher. loadAvailableTypes calls isAvailable
 * once per type, one after another, and keeps only the types reported available. A Failure result
 * counts as available, so a lookup error never removes a type from the list.
 */
package app.transporttypes

import app.data2.cacheNonEmptyCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import app.data2.TransitRepository
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import quebec.artm.chrono.data.TransportType
import app.result.Failure
import app.result.Success

class TransportTypeFilter @Inject constructor(val dataService: TransitRepository):
    CoroutineScope {

    private val transportTypes = emptyList<TransportType>()

    /**
     * Each read of this property builds a new SupervisorJob, so work launched in this scope shares
     * no single parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    suspend fun loadAvailableTypes(): List<TransportType> {
        val result = ArrayList<TransportType>()

        for(type in TransportType.values()) {
            if(isAvailable(type)) {
                result.add(type)
            }
        }

        return result
    }

    suspend fun isAvailable(type: TransportType): Boolean {
        val isTypeAvailable = withContext(
            Dispatchers.IO
        ) {
            cacheNonEmptyCheck(
                dataService,
                "[routeType]",
                dataService,
                type.id
            )
        }

        // a failed lookup keeps the type available
        return when(isTypeAvailable) {
            is Success -> isTypeAvailable.value as Boolean
            is Failure -> true
        }
    }

}
