package app.dashboard

import androidx.lifecycle.LiveData
import app.map.markers.MarkerViewModel
import app.payment.ui.PaymentComposables
import app.result.Success
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 requires target to be a StationListController. Any other kind requires a MarkerViewModel,
 * otherwise the cast throws.
 */
class ServiceLifecycleObserver(
    private val target: CoroutineScope,
    private val kind: Int
) : LiveData<Any?>() {

    override fun onActive() {
        when (kind) {
            0 -> {
                val controller = target as StationListController
                val handler = controller.handler
                // Only a loaded controller refreshes. Otherwise pending callbacks, the refresh
                // value and child jobs are cleared, as in onInactive.
                if (controller.loaded == true) {
                    PaymentComposables.startCoroutine(controller, null, null, {
                        val result = controller.stationRepository.getStationsWithStatus("BIXI")
                        if (result is Success) {
                            controller.stations = result.value
                            // postValue can be called off the main thread, unlike the setValue
                            // calls elsewhere in this class.
                            controller.refreshRunnable.postValue(true)
                        }
                    }, 3)
                    // Schedule the next refresh in one minute
                    handler.removeCallbacksAndMessages(null)
                    // The handler is cleared just before this, so repeated activations leave at
                    // most one pending refresh.
                    handler.postDelayed(controller.callback, 60000L)
                } else {
                    handler.removeCallbacksAndMessages(null)
                    controller.refreshRunnable.setValue(null)
                    PaymentComposables.cancelChildJobs(controller.coroutineContext)
                }
            }
            else -> {
                (target as MarkerViewModel).setActive(true)
            }
        }
    }

    override fun onInactive() {
        when (kind) {
            0 -> {
                val controller = target as StationListController
                controller.handler.removeCallbacksAndMessages(null)
                controller.refreshRunnable.setValue(null)
                PaymentComposables.cancelChildJobs(controller.coroutineContext)
            }
            else -> {
                (target as MarkerViewModel).setActive(false)
            }
        }
    }
}
