/*
 * Turns one of the card view model's LiveData streams into fragment behaviour, with the stream
 * kind fixed at construction by an integer code. Each value is cast according to that code, so a
 * code paired with the wrong stream makes onChanged throw a ClassCastException.
 */
package app.cardinfo

import androidx.lifecycle.Observer
import app.ui.messages.MessageHelper
import quebec.artm.chrono.ui.error.ErrorData

// eventType 0: navigation action, 1: message resource id, otherwise: error data
class CardInfoObserver(private val fragment: CardInfoFragment, private val eventType: Int) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (eventType) {
            0 -> {
                val action = it as NavigationAction
                fragment.actionLiveData.setValue(action)
                // Dismissing right after posting lets the host act on the action once the sheet is
                // gone.
                fragment.dismiss()
            }
            1 -> {
                val messageResId = it as Int?
                fragment.view?.let { view ->
                    if (messageResId!! != 0) {
                        MessageHelper.showSnackbarAndFocus(
                            view,
                            messageResId
                        )
                    }
                }
            }
            else -> {
                // Null errors are ignored; otherwise the error's message resource is resolved to
                // text and shown in an alert.
                val message = it as ErrorData?
                message?.let { error ->
                    MessageHelper.showAlert(
                        fragment.requireContext(), fragment.getString(error.message), null
                    )
                }
            }
        }
    }}
