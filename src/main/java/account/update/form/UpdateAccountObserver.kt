/*
 * One observer class whose kind picks which view-model output it renders into the update-account
 * fragment. The outputs are field errors on the email or password layout, a confirmation alert, an
 * error dialog, navigation, or the cancel button's enabled state. Each branch casts the untyped
 * data to the type its output carries, so pairing a kind with the wrong source fails with
 * ClassCastException.
 */
package account.update.form

import android.app.Activity
import extensions.showError
import ui.account.FinishActivityClickListener
import app.ui.messages.MessageHelper
import app.login2.LoginToReasonDeleteAccountTask
import quebec.artm.chrono.helpers.FieldType
import quebec.artm.chrono.ui.account.AccountActivity
import quebec.artm.chrono.ui.account.update.UpdateAccountFragment
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.login.LoginNavigation

// kind selects the observed value: 0 field error, 1 modification message, 2 update error,
// 3 navigation, any other value the changed state of the form
class UpdateAccountObserver(val fragment: UpdateAccountFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            1 -> {
                // Shows the posted string resource id as an alert whose click listener is a
                // FinishActivityClickListener of kind 1.
                MessageHelper.showAlert(
                    fragment.requireContext(),
                    fragment.getString(data as Int),
                    FinishActivityClickListener(
                        fragment,
                        1
                    )
                )
            }
            2 -> {
                (data as ErrorData).showError(fragment.parentFragmentManager)
            }

            3 -> {
                // The cast requires the host activity to be an AccountActivity.
                val loginNavigator = (fragment.requireActivity() as AccountActivity).navigator
                // FINISH ends the activity with RESULT_OK, null does nothing, and any other value
                // navigates to the reason-for-deletion task.
                when (data as LoginNavigation?) {
                    LoginNavigation.FINISH -> {
                        fragment.requireActivity().setResult(Activity.RESULT_OK)
                        fragment.requireActivity().finish()
                    }
                    null -> {}
                    else -> {
                        loginNavigator.navigate(
                            LoginToReasonDeleteAccountTask.INSTANCE
                        )
                    }
                }
            }

            0 -> {
                val fieldError = data as Pair<*, *>
                // The pair's first element picks the layout and its second is the message shown
                // there.
                when (fieldError.first as FieldType) {
                    FieldType.EMAIL -> {
                        fragment.binding!!.startTimeLayout.apply {
                            isErrorEnabled = true
                            error = fieldError.second as CharSequence?
                        }
                    }

                    FieldType.PASSWORD -> {
                        fragment.binding!!.endTimeLayout.apply {
                            isErrorEnabled = true
                            error = fieldError.second as CharSequence?
                        }
                    }
                    else -> {
                        // Any other field type, such as the NONE sent after a passed validation,
                        // clears both layouts.
                        fragment.binding!!.apply {
                            startTimeLayout.error = null
                            startTimeLayout.isErrorEnabled = false
                            endTimeLayout.error = null
                            endTimeLayout.isErrorEnabled = false

                            startTimeLayout.error = ""
                            endTimeLayout.error = ""
                        }
                    }
                }
            }

            else ->
                fragment.binding!!.cancelButton.isEnabled = data as Boolean
        }
    }
}
