/*
 * Reacts to values pushed to the create-account screen, with kind choosing how the untyped value
 * is cast and shown. Kind 0 takes a field and message pair and puts the message on the email,
 * password or consent error views, or clears them for any other field. Kinds 1 and 2 show an alert
 * or an error dialog. Kinds 3 and above treat the value as a nullable Boolean for navigation or
 * the submit button. A value of the wrong type for the kind throws a ClassCastException.
 */
package ui.account

import android.view.View
import app.payment.ui.PaymentComposables.showErrorDialog
import app.ui.messages.MessageHelper
import quebec.artm.chrono.helpers.FieldType
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.create.CreateAccountFragment
import quebec.artm.chrono.ui.error.ErrorData

class AccountStateObserver(
    private val fragment: CreateAccountFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as Pair<FieldType, String>
                when (data.first) {
                    FieldType.EMAIL -> {
                        // binding!! throws if the fragment's view binding is null, so this must
                        // only run while the view exists.
                        val binding = fragment.binding!!
                        binding.emailLayout.isErrorEnabled = true
                        binding.emailLayout.error = data.second
                    }
                    FieldType.PASSWORD -> {
                        val binding = fragment.binding!!
                        binding.passwordLayout.isErrorEnabled = true
                        binding.passwordLayout.error = data.second
                    }
                    FieldType.CONSENT -> {
                        fragment.clearErrors()
                        val binding = fragment.binding!!
                        binding.errorText.text = data.second
                        binding.errorText.visibility = View.VISIBLE
                    }
                    else -> {
                        // A NONE field, which validateField sends when a check passes, lands here
                        // and removes the shown email and password errors.
                        fragment.clearErrors()
                        val binding = fragment.binding!!
                        binding.emailLayout.error = null
                        binding.emailLayout.isErrorEnabled = false
                        binding.passwordLayout.error = null
                        binding.passwordLayout.isErrorEnabled = false
                        binding.emailLayout.error = ""
                        binding.passwordLayout.error = ""
                    }
                }
            }
            1 -> {
                val msg = value as Int
                MessageHelper.instance.showAlert(
                    fragment.requireContext(),
                    fragment.getString(msg),
                    FinishActivityClickListener(fragment, 0)
                )
            }
            2 -> {
                val data = value as ErrorData
                showErrorDialog(data, fragment.parentFragmentManager)
            }
            else -> {
                onFlagChanged(value as Boolean?)
            }
        }
    }

    private fun onFlagChanged(value: Boolean?) {
        when (kind) {
            3 -> {
                val navigator = (fragment.requireActivity() as AccountActivity).loginNavigator()
                // Only true pops; false or null leaves navigation as it is.
                if (value == true) {
                    navigator.navController.pop()
                }
            }
            else -> {
                // value!! requires a non-null flag, and a null value throws here.
                fragment.binding!!.submitButton.isEnabled = value!!
            }
        }
    }
}
