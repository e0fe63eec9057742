/*
 * Reacts to edits of one login field by clearing that field's error while keeping the other
 * field's error. It then enables login only when both the email and the password are non-empty.
 * Any field value other than EMAIL_FIELD is treated as the password.
 */
package app.login

import androidx.lifecycle.Observer

// Identifies which form field a ValidationObserver watches
internal const val EMAIL_FIELD = 0
internal const val PASSWORD_FIELD = 1

class ValidationObserver(private val viewModel: LoginViewModel, private val field: Int) : Observer<String> {

    override fun onChanged(value: String) {
        when (field) {

            EMAIL_FIELD -> {

                viewModel.setErrors(
                        null,
                        viewModel.loginData.value?.passwordError?.value
                )
            }

            else -> {
                viewModel.setErrors(
                        viewModel.loginData.value?.emailError?.value,
                        null
                )
            }
        }
        val password = viewModel.loginData.value?.passwordData?.value ?: ""
        viewModel.setLoginEnabled(password.isNotEmpty() &&
                viewModel.loginData.value?.emailData?.value?.isNotEmpty() ?: false)
    }
}
