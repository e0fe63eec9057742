/*
 * Turns account navigation tasks into NavController actions for the login and account-deletion
 * flows. The task is compared in order against each singleton INSTANCE. Any other task pops back
 * to the graph's start destination. When NavController throws IllegalArgumentException, for
 * example for an action that the current destination does not offer, the error is logged rather
 * than rethrown.
 */
package app.login2

import androidx.lifecycle.MutableLiveData
import app.logging.ChronoLogEvent
import app.logging.RemoteLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import quebec.artm.chrono.R
import androidx.navigation.NavController
import kotlinx.coroutines.SupervisorJob

class LoginNavigator @Inject constructor(val navController: NavController,
                                         private val chronoLog: RemoteLogger
) : CoroutineScope {

    /**
     * The getter builds a new context on each read, combining Main with SupervisorJob().
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()
    val navigationEvents = MutableLiveData<AccountTask>()

    init {
        navController.addOnDestinationChangedListener { _, _, _ -> }
    }

    /**
     * Comparison uses ==, which is equals, so a task only matches when it equals one of the
     * INSTANCE values.
     */
    fun navigate(navigationTask: AccountTask) {
        try {
            if (navigationTask == LoginToCreateAccountTask.INSTANCE) {
                navController.navigate(
                    R.id.action_loginFragment_to_createAccountFragment,
                    null,
                    null,
                    null
                )
            } else if (navigationTask == RecoveryPasswordTask.INSTANCE) {
                navController.navigate(
                    R.id.action_loginFragment_to_passwordRecoveryFragment,
                    null,
                    null,
                    null
                )
            } else if (navigationTask == LoginToReasonDeleteAccountTask.INSTANCE) {
                navController.navigate(R.id.action_updateFragment_to_delete_navigation, null, null, null)
            } else if (navigationTask == ReasonToDeleteAccountTask.INSTANCE) {
                navController.navigate(R.id.action_reasonDeleteAccountFragment_to_deleteAccountFragment, null, null, null)
            } else if (navigationTask == DeleteAccountGraphToPasswordRecoveryTask.INSTANCE) {
                navController.navigate(R.id.action_global_passwordRecoveryFragment, null, null, null)
            } else {
                // With inclusive false, the start destination stays on the stack. If it is not on
                // the back stack, nothing is popped.
                navController.popBackStack(navController.graph.startDestinationId, false)
            }
        } catch (error: IllegalArgumentException) {
            // The task's name goes into the log message to identify the destination that failed.
            chronoLog.log(
                ChronoLogEvent.LOGIN_NAVIGATION,
                "Error while navigating between fragment: Destination : ${navigationTask.name}",
                error
            )
        }
    }
}
