/*
 * Turns each destination change of a NavController into a screen id and writes it into a LiveData
 * owned by the object passed as navigator. The mode picks both the cast applied to navigator and
 * the table of destination ids used, so the two must match: mode 0 needs a NavigationHandler, and
 * any other value needs a LoginNavigator.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.login2.LoginNavigator
import app.resources.ResourceIds
import kotlinx.coroutines.CoroutineScope
import quebec.artm.chrono.R
import quebec.artm.chrono.ticketing.ui.opus.common.navigation.OpusScreenId
import quebec.artm.chrono.ui.account.LoginScreenId

/**
 * navigator is typed only as CoroutineScope, and its real type is recovered by casts inside
 * onDestinationChanged, so a mismatched mode fails with ClassCastException at the first
 * destination change.
 */
class DestinationListener(
    val navigator: CoroutineScope,
    val mode: Int
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(navController: NavController, destination: NavDestination, arguments: Bundle?) {
        // Mode 0 reports opus screens, any other mode reports account screens.
        when (mode) {
            // LiveData only allows setting value on the main thread, so this listener relies on
            // being called from the main thread.
            0 -> (navigator as NavigationHandler).events.value =
                when (destination.id) {
                    // Any destination id not in this list, login destinations included, throws
                    // IllegalArgumentException instead of leaving the last value in place.
                    ResourceIds.readCardInstructionFragment -> OpusScreenId.INSTRUCTION
                    ResourceIds.readCardFragment -> OpusScreenId.READING
                    ResourceIds.displayCardFragment -> OpusScreenId.DISPLAY
                    ResourceIds.opusBasketFragment -> OpusScreenId.BASKET
                    ResourceIds.paymentChoiceFragment -> OpusScreenId.SUMMARY
                    ResourceIds.paymentReceiptFragment -> OpusScreenId.RECEIPT
                    ResourceIds.creditCardWebViewFragment -> OpusScreenId.CREDIT_CARD_WEBVIEW
                    ResourceIds.loadCardInstructionFragment -> OpusScreenId.LOAD_CARD_INSTRUCTION
                    ResourceIds.productListFragment -> OpusScreenId.PRODUCT_LIST
                    ResourceIds.filterListFragment -> OpusScreenId.FILTER_LIST
                    ResourceIds.tutorialFragment -> OpusScreenId.TUTORIAL
                    else -> throw IllegalArgumentException("unknown destination id")
                }
            else -> ((navigator as LoginNavigator).navigationEvents as androidx.lifecycle.MutableLiveData<Any>).value =
                when (destination.id) {
                    // The account table uses R.id values directly, while the opus table goes
                    // through ResourceIds; an id missing here throws the same
                    // IllegalArgumentException.
                    R.id.createAccountFragment -> LoginScreenId.CREATE
                    R.id.loginFragment -> LoginScreenId.LOGIN
                    R.id.updateAccountFragment -> LoginScreenId.UPDATE
                    R.id.deleteAccountFragment -> LoginScreenId.DELETE
                    R.id.reasonDeleteAccountFragment -> LoginScreenId.DELETE_REASON
                    R.id.passwordRecoveryFragment -> LoginScreenId.PASSWORD
                    else -> throw IllegalArgumentException("unknown destination id")
                }
        }
    }
}
