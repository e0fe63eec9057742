/*
 * Shares dialog state: dialogState carries the model to show, and actionEvents emits each action
 * once. actions is the same object under another name.
 */
package dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.result.SingleEventLiveData
import javax.inject.Inject
import ui.bottomsheet.ActionType2

class DialogViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    val dialogState = MutableLiveData<CustomDialogDataModel>()
    val actionEvents = SingleEventLiveData<ActionType2>()
    val actions = actionEvents
}
