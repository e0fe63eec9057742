package app.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import error.dialog.ErrorDialogFragment
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.error.showErrorDialog

/**
 * One Observer class for several owners; [kind] says whose handler runs. Kind 1 is the add-card
 * sheet's keys: with the provider's key it gets its payment SDK client. Kind 11 is the password
 * recovery screen's messages, kind 15 the settings screen's events: an ErrorData among them is shown
 * in the error dialog.
 */
class DispatchingObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val keys = value as? app.binding.adapters.PaymentSecretDataModel ?: return
                val fragment = target as app.payment3.AddPaymentFragment
                fragment.stripe = com.stripe.android.Stripe(fragment.requireContext(), keys.providerKey)
            }
            11 -> showErrorDialog(value as? ErrorData ?: return, (target as Fragment).parentFragmentManager)
            15 -> {
                val errorData = value as? ErrorData ?: return
                val dialog = ErrorDialogFragment()
                dialog.arguments = Bundle().apply { putSerializable(ErrorDialogFragment.ERROR_DATA, errorData) }
                dialog.show((target as FragmentActivity).supportFragmentManager, "ERROR_FRAGMENT")
            }
        }
    }
}
