/*
 * Holds the LiveData state a screen observes: bottomSheetVisible and bottomSheetData for the
 * bottom sheet, customDialog for dialogs, and navigationEvents for navigation, which
 * NavHostActivity forwards to its navigator. Coroutines launched here run on Main under one shared
 * Job, and all of them are cancelled in onCleared.
 */
package app.binding.adapters

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.navigation.NavTask as NavigationTask
import app.navigation.NavigationTaskFactory
import app.result.SingleEventLiveData
import dialog.CustomDialogDataModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import ui.bottomsheet.BottomSheetDataModel
import ui.bottomsheet.DisplayBottomSheet
import ui.bottomsheet.NoOpSheetEvent

abstract class BaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {
    abstract val secretDataSource: NavigationTaskFactory
    /**
     * Because this is a plain Job, an uncaught failure in one child cancels the whole scope.
     */
    val coroutineContextSource = Job()
    final override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main.plus(coroutineContextSource)
    val bottomSheetVisible = MutableLiveData<Boolean>()
    val visibility = MutableLiveData<Any?>()
    val customDialog = MutableLiveData<CustomDialogDataModel>()
    val bottomSheetData = MutableLiveData<Any>()
    val navigationEvents = SingleEventLiveData<NavigationTask>()

    fun hideBottomSheet() {
        // The data is set before the visibility flag, so observers of bottomSheetVisible can
        // already read the matching bottomSheetData.
        bottomSheetData.value = NoOpSheetEvent
        bottomSheetVisible.value = false
    }

    fun getString2(resId: Int): String {
        return getApplication<Application>().getString(resId)
    }

    /** The same string, under the name most view models call it by. */
    fun getString(resId: Int): String = getString2(resId)

    open fun showBottomSheet(bottomSheetDataModel: BottomSheetDataModel) {
        // The model is wrapped in DisplayBottomSheet, while hiding posts NoOpSheetEvent instead.
        bottomSheetData.value = DisplayBottomSheet(bottomSheetDataModel)
        bottomSheetVisible.value = true
    }

    fun showCustomDialog(customDialogDataModel: CustomDialogDataModel) {
        customDialog.value = customDialogDataModel
    }

    public override fun onCleared() {
        super.onCleared()
        coroutineContext.cancelChildren()
    }
}
