/*
 * A main-screen view model that owns a coroutine scope on the main dispatcher. From construction
 * it watches the application lifecycle state flow and calls notifyAppOpening on the session
 * manager whenever the app enters the foreground. Its collaborators are public properties, which
 * PredictiveDbScheduleLambda reads along with a ten-second timeout. The scope is cancelled when
 * the view model is cleared.
 */
package app.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.dashboard.SessionManager
import app.dbsync.GtfsDbLoader
import favorites.FavoritesViewModel2
import appstate.AppLifecycleState
import appstate.ApplicationLifeCycleStateUseCase
import app.logging.RemoteLogger
import app.repository.ChronoProfileRepository
import app.repository.ConfigRepository
import app.worker.GtfsUpdateScheduler
import app.worker.WorkManagerHolder
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainViewModel(
    application: Application,
    val profileDataProvider: SessionManager,
    lineupDataProvider: FavoritesViewModel2,
    val dbManager: GtfsDbLoader,
    val configRepository: ConfigRepository,
    val chronoProfileRepository: ChronoProfileRepository,
    val predictiveDBUpdateWorkManager: WorkManagerHolder,
    val gtfsUpdateWorkManager: GtfsUpdateScheduler,
    val applicationLifeCycleStateUseCase: ApplicationLifeCycleStateUseCase,
    val chronoLog: RemoteLogger
) : AndroidViewModel(application), CoroutineScope {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope.
     * Dispatchers.Main runs the collector on the UI thread.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    init {
        // This collector runs until onCleared cancels the scope. Lifecycle states other than
        // FOREGROUND are ignored.
        launch {
            applicationLifeCycleStateUseCase.state.dataSource.channelFlow
                .collect {
                    when (it) {
                        AppLifecycleState.FOREGROUND -> profileDataProvider.notifyAppOpening()
                        else -> {}
                    }
                }
        }
    }
    /**
     * 10 seconds converts to 10000 ms, used as the notifyAppOpening timeout in
     * PredictiveDbScheduleLambda.
     */
    val timeoutMillis = TimeUnit.SECONDS.toMillis(10L)
    override fun onCleared() {
        super.onCleared()
        // Cancelling the context cancels the SupervisorJob and with it the lifecycle collector, so
        // the collector does not outlive the view model.
        coroutineContext.cancel()
    }
}
