/*
 * Runs the flex activation as a suspend block that takes a coroutine scope. It marks the view
 * model busy, waits for both updates from loadFlexState, then turns their two results into one
 * outcome.
 */
package lorsatia

import app.result.Failure
import app.result.Success
import app.ui.events.Closed
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.ui.error.ErrorData

class ActivateLorsaTiaLambda(private val viewModel: LorsaTiaViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isActivating.value = true
        val (notifChange, alwaysChange) = viewModel.loadFlexState()
        // A failure in only the always-choice save, only the notification change, or both posts
        // its own ErrorData to messages. Any other pair posts Closed to errorEvent, and the
        // fragment then dismisses.
        if (notifChange is Success && alwaysChange is Failure) viewModel.messages.value = ErrorData.FLEX_ALWAYS_ACTIVATE_NOTIF_ERROR
        else if (notifChange is Failure && alwaysChange is Success) viewModel.messages.value = ErrorData.FLEX_ACTIVATE_NOTIF_ERROR
        else if (notifChange is Failure && alwaysChange is Failure) viewModel.messages.value = ErrorData.FLEX_ALL_NOTIF_ERROR
        else viewModel.errorEvent.value = Closed.INSTANCE
        viewModel.isActivating.value = false
    }
}
