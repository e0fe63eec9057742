/*
 * Clears a form error whenever the observed text changes: type 0 clears the email error, and any
 * other type clears the owner-name error.
 */
package app.checkout

import androidx.lifecycle.Observer

class ErrorResetObserver(private val viewModel: CheckoutViewModel, private val type: Int) : Observer<String> {
    override fun onChanged(value: String) {
        when (type) {
            0 -> viewModel.formState.emailError.value = null
            else -> viewModel.formState.ownerNameError.value = null
        }
    }
}
