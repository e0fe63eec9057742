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
 * in the error dialog. Kind 17 is the bike unlock screen's messages (the error sheet); kind 18 its view model's
 * countdown: the time left, or the expired message, on the screen, whose button then asks for a new code.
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
            17 -> showErrorDialog(value as? ErrorData ?: return, (target as Fragment).parentFragmentManager)
            18 -> {
                val countdown = value as? app.glide.CountDownTimerData ?: return
                val viewModel = target as app.booking2.BookingViewModel
                viewModel.loadingLive.value = countdown.displayedTime
                if (countdown.isExpired) viewModel.isLoading.value = true
            }
            15 -> {
                val errorData = value as? ErrorData ?: return
                val dialog = ErrorDialogFragment()
                dialog.arguments = Bundle().apply { putSerializable(ErrorDialogFragment.ERROR_DATA, errorData) }
                dialog.show((target as FragmentActivity).supportFragmentManager, "ERROR_FRAGMENT")
            }
        }
    }
}
