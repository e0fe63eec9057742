/*
 * Clears the email error (kind 0) or the password error (any other kind) after each edit, then
 * recomputes whether submit is enabled.
 */
package ui.account

import android.text.Editable
import android.text.TextWatcher
import quebec.artm.chrono.ui.account.create.CreateAccountFragment

class ClearErrorWatcher(
    private val fragment: CreateAccountFragment,
    private val kind: Int
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                fragment.binding!!.emailLayout.error = null
                fragment.binding!!.emailLayout.isErrorEnabled = false
                // Recomputes from the view model's stored text, so submit is enabled only when
                // both email and password are non-empty.
                fragment.createAccountViewModel.updateSubmitEnabled()
            }
            else -> {
                fragment.binding!!.passwordLayout.error = null
                fragment.binding!!.passwordLayout.isErrorEnabled = false
                fragment.createAccountViewModel.updateSubmitEnabled()
            }
        }
    }
}
