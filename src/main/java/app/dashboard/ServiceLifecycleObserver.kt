/*
 * A LiveData whose active and inactive callbacks drive work on a target scope. For kind 0, it
 * refreshes a controller's BIXI station list and reschedules the refresh on the controller's
 * handler. For other kinds, it turns a MarkerViewModel's listening on and off. The cast in each
 * branch fails if the target type does not match the kind.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import app.data.StationRepositoryImpl
import app.map.markers.MarkerViewModel
import app.result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Kind 0 requires target to be a StationListController (its live station list, refreshRunnable).
 * Any other kind requires a MarkerViewModel (its map updates, markerUpdates), otherwise the cast
 * throws.
 */
class ServiceLifecycleObserver(
    private val target: CoroutineScope,
    private val kind: Int
) : MutableLiveData<Any?>() {

    /** Public: StationListController's next refresh (its callback) runs it again. */
    public override fun onActive() {
        when (kind) {
            0 -> {
                val controller = target as StationListController
                val handler = controller.handler
                // A null loaded flag counts as not loaded and takes the teardown branch.
                if (controller.loaded == true) {
                    controller.launch {
                        // Fetches only "BIXI" stations. The repository must be a
                        // StationRepositoryImpl or the cast throws.
                        val result = (controller.stationRepository as StationRepositoryImpl).getStationsWithStatus("BIXI")
                        if (result is Success) {
                            controller.stations = result.value
                            // postValue is used because, unlike setValue, it may be called from
                            // any thread the launched coroutine runs on.
                            controller.refreshRunnable.postValue(true)
                        }
                    }
                    // Schedule the next refresh in one minute
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(controller.callback, 60000L)
                } else {
                    // Teardown clears the handler queue and resets the signal to null. It also
                    // cancels in-flight fetches without cancelling the controller's own job.
                    handler.removeCallbacksAndMessages(null)
                    controller.refreshRunnable.setValue(null)
                    controller.coroutineContext.cancelChildren()
                }
            }
            else -> {
                (target as MarkerViewModel).updateListening(true)
            }
        }
    }

    /**
     * Mirrors onActive's teardown for kind 0, so no refresh stays scheduled while no observer is
     * active.
     */
    override fun onInactive() {
        when (kind) {
            0 -> {
                val controller = target as StationListController
                controller.handler.removeCallbacksAndMessages(null)
                controller.refreshRunnable.setValue(null)
                controller.coroutineContext.cancelChildren()
            }
            else -> {
                (target as MarkerViewModel).updateListening(false)
            }
        }
    }
}
