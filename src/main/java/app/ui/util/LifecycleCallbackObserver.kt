/*
 * Handles lifecycle events for three cases picked by kind, with first and second cast to the
 * objects each case needs; a mismatched pairing throws ClassCastException on the first event.
 */
package app.ui.util

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import kotlinx.coroutines.Job

internal class LifecycleCallbackObserver(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val holder = first as AddressViewHolder
                val item = second as ObservedItem
                // Only ON_DESTROY reaches the holder; other events are ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    holder.onProcessDestroyed(item)
                }
            }

            1 -> {
                val holder = first as LifecycleController
                val job = second as Job
                // Destruction is checked first: the job is cancelled, the controller finished, and
                // the return skips the pause or resume below.
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    job.cancel(null)
                    holder.finish()
                    return
                }
                // States compare in enum order, DESTROYED lowest and RESUMED highest. Example:
                // with minState STARTED and the owner CREATED, the result is negative and dispatch
                // pauses; at STARTED or RESUMED it resumes.
                if (source.lifecycle.currentState.compareTo(holder.minState) < 0) {
                    holder.dispatchQueue.pause()
                } else {
                    holder.dispatchQueue.resume()
                }
            }

            else -> {
                val navigator = first as FragmentNavigator
                val entry = second as NavBackStackEntry
                if (event == Lifecycle.Event.ON_RESUME &&
                    navigator.state.transitionsInProgress.value.contains(entry)
                ) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        entry.toString()
                        source.toString()
                    }
                    navigator.state.markTransitionComplete(entry)
                }
                // ON_DESTROY marks the entry complete even when it is not in
                // transitionsInProgress, unlike the ON_RESUME case above.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        entry.toString()
                        source.toString()
                    }
                    navigator.state.markTransitionComplete(entry)
                }
            }
        }
    }
}
