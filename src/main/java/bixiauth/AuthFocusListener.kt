package bixiauth

import android.view.View
import app.chrono.support.FormValidator
import quebec.artm.chrono.R
import quebec.artm.chrono.helpers.FormValidationHelper
import quebec.artm.chrono.ui.dralarix.auth.BixiAuthFragment

/**
 * The bike-share login fields' focus listener: a field the user leaves is checked, kind 0 the
 * username (an email address), kind 1 the password (not empty); its message goes to the screen's
 * view model (emailError, passwordError), null when the field is fine.
 */
class AuthFocusListener(private val fragment: BixiAuthFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) return
        val binding = fragment.binding ?: return
        val viewModel = fragment.bixiAuthViewModel
        when (kind) {
            0 -> viewModel.emailError.value =
                if (FormValidator.validateEmail(binding.secondInput.text.toString()) == FormValidationHelper.Result.TRUE) null
                else R.string.generic_invalid_email_format
            else -> viewModel.passwordError.value =
                if (binding.firstInput.text.isNullOrEmpty()) R.string.account_missing_password else null
        }
    }
}
