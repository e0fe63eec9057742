/*
 * Holds the error sheet's texts and its response stream. dismissResponseData is the same object as
 * dismissResponse, so a value set through either one reaches the observers of both.
 */
package error.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import app.result.SingleEventLiveData as ResponseLiveData
import quebec.artm.chrono.ui.error.ErrorResponse

class ErrorViewModel @Inject constructor(
    application: Application
) :  AndroidViewModel(application) {
    val errorDataLiveData = MutableLiveData<ErrorDataModel>()
    val dismissResponse : ResponseLiveData<ErrorResponse> = ResponseLiveData()
    val dismissResponseData: ResponseLiveData<ErrorResponse> = dismissResponse
}
