package app.repository

import app.booking4.RealtimeClientHolder
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DisruptionRepository2 @Inject constructor(private val networkDisruptionDataSource: RealtimeClientHolder) :
    CoroutineScope, DisruptionRepositoryApi {
    /**
     * This is a getter, so ApplicationScopeHolder.createJob() is called on every access, not once.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + ApplicationScopeHolder.createJob()
}
