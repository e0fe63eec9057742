/*
 * Holds the sheet's data for layout binding and emits ActionClick events to the fragment.
 */
package ui.bottomsheet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import app.result.SingleEventLiveData

class BottomSheetDialogViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    val dataLiveData = MutableLiveData<BottomSheetDataModel>()

    private val actionEvents = SingleEventLiveData<ActionClick>()
    val actions = actionEvents

    fun setData(customBottomSheetConfirmDataModel: BottomSheetDataModel) {
        dataLiveData.value = customBottomSheetConfirmDataModel
    }

    /**
     * Emits DISMISS with no booking event; the fragment calls this from its own onDismiss.
     */
    fun onDismiss(){
        val actionClick = ActionClick(ActionType2.DISMISS,null)
        this.actionEvents.value = actionClick
    }
}
