package dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.result.SingleEventLiveData
import javax.inject.Inject

class DialogViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    val dialogState = MutableLiveData<DialogState>()
    val actionEvents = SingleEventLiveData<Action>()
    /**
     * This is the same instance as actionEvents under a second name, not a copy.
     */
    val actions = actionEvents
}
