/*
 * Holds the plate number entry state as LiveData: the text field state, a loading button state and
 * an action stream. The plate number is read from the text field's current text.
 */
package ui.plate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.components.LoadingState
import app.ui.components.TextFieldState
import app.ui.components.ValidState
import base.BaseViewModel

class PlateNumberViewModel(application: Application) : BaseViewModel(application) {
    val emptyText = ""

    // The actions to use with livedata
    val actions = MutableLiveData<Any>()

    val textFieldState = MutableLiveData<TextFieldState>(ValidState(emptyText))
    /**
     * Each "Live" name refers to the same MutableLiveData object, not a copy.
     */
    val textFieldStateLive = textFieldState

    val buttonState = MutableLiveData(LoadingState())
    val buttonStateLive = buttonState

    val plateNumber: String
        get() {
            // A null field state gives emptyText.
            return textFieldState.value?.text ?: emptyText
        }
}
