/*
 * Navigation action from the payment choice screen to the credit card web view; each read of
 * arguments builds a new Bundle holding url under "url".
 */
package app.flow3

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.ResourceIds

data class ActionPaymentChoiceFragmentToCreditCardWebViewFragment(val url: String) : NavDirections {
    override val actionId: Int =
        ResourceIds.action_paymentChoiceFragment_to_creditCardWebViewFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("url", url)
            return bundle
        }
}
