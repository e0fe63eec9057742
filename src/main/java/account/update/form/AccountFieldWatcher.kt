/*
 * Watches the email or the password input. After each edit it clears the error shown on that
 * field's layout and asks the fragment's view model to recompute whether the form differs from the
 * loaded profile. Only afterTextChanged does any work.
 */
package account.update.form

import android.text.Editable
import android.text.TextWatcher
import quebec.artm.chrono.ui.account.update.UpdateAccountFragment

// kind 0 watches the email field, any other value the password field
class AccountFieldWatcher(val fragment: UpdateAccountFragment, val kind: Int) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                // Kind 0 maps to startTimeLayout and other kinds to endTimeLayout, the same
                // layouts UpdateAccountObserver uses for EMAIL and PASSWORD errors.
                fragment.binding!!.apply {
                    startTimeLayout.error = null
                    startTimeLayout.isErrorEnabled = false
                }
                fragment.updateAccountViewModel.updateChangedState()
            }
            else -> {
                fragment.binding!!.apply {
                    endTimeLayout.error = null
                    endTimeLayout.isErrorEnabled = false
                }
                fragment.updateAccountViewModel.updateChangedState()
            }
        }
    }
}
