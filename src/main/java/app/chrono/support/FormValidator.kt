/*
 * Checks email and password form fields, returning EMPTY for null or empty input and otherwise
 * TRUE or FALSE.
 */
package app.chrono.support

import android.content.Context
import android.util.Patterns
import java.util.regex.Pattern
import quebec.artm.chrono.R
import quebec.artm.chrono.helpers.FormValidationHelper

class FormValidator(context: Context) {
    /**
     * The minimum length is read once from resources when the validator is built.
     */
    val passwordMinLength: Int = context.resources.getInteger(R.integer.password_min_length)

    companion object {
        @JvmStatic
        fun validateEmail(email: String?): FormValidationHelper.Result {
            if (email.isNullOrEmpty()) {
                return FormValidationHelper.Result.EMPTY
            }
            // The whole string must match Android's email pattern, not just a part of it.
            return if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                FormValidationHelper.Result.TRUE
            } else {
                FormValidationHelper.Result.FALSE
            }
        }
    }

    fun validatePassword(password: String?): FormValidationHelper.Result {
        if (password.isNullOrEmpty()) {
            return FormValidationHelper.Result.EMPTY
        }
        // find() accepts a match anywhere, so one digit and one uppercase A–Z letter are enough.
        // With a minimum length of 8, "Password1" passes and "password1" fails because it has no
        // uppercase letter.
        return if (password.length < passwordMinLength ||
            !Pattern.compile("[0-9]+").matcher(password).find() ||
            !Pattern.compile("[A-Z]+").matcher(password).find()
        ) {
            FormValidationHelper.Result.FALSE
        } else {
            FormValidationHelper.Result.TRUE
        }
    }
}
