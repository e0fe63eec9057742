package app.booking4

import app.api.ChronoApi
import app.flow.BufferedFlowHolder
import app.meltario.EvsaTix
import app.logging.RemoteLogger
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine scope on the main dispatcher that holds a connection state and exposes
 * a shared [statusFlow].
 *
 * A collecting coroutine is launched on creation; [restartRefresh] relaunches the
 * refresh coroutine and [fetchOnIo] runs its work on the IO dispatcher.
 */
class StatusMonitor @Inject constructor(
    val chronoApi: ChronoApi,
    val chronoLog: RemoteLogger
) : CoroutineScope {
    var refreshJob: Job? = null
    val replayCount = 1
    val bufferCapacity = 2
    private val scopeContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    val connectionState = BufferedFlowHolder<EvsaTix?>(1, BufferOverflow.DROP_OLDEST)

    init {
        // The collecting job is launched from init, so it begins as soon as the monitor is
        // constructed, with no subscriber needed.
        launch { CollectStationsJob(this@StatusMonitor)() }
    }

    // Stays shared until the last subscriber leaves; the replay cache never expires.
    val statusFlow = flow { StatusFlowLambda(this@StatusMonitor)(this) }
        .shareIn(this, SharingStarted.WhileSubscribed())

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    fun restartRefresh() {
        // A new polling loop starts only when the current connection state equals this scope's
        // isActive; otherwise any existing refreshJob keeps running.
        if (connectionState.requireStateFlow().value == isActive) {
            // Cancel before reassigning so that refreshJob holds at most one polling loop.
            refreshJob?.cancel()
            refreshJob = launch { PollingLoopLambda(this@StatusMonitor)() }
        }
    }

    /**
     * The caller suspends until the refresh action returns on the IO dispatcher.
     */
    suspend fun fetchOnIo() = withContext(Dispatchers.IO) {
        RefreshSessionAction(this@StatusMonitor)()
    }
}
