package app.alert

import app.glide.AbstractErrorHandler
import app.glide.ViewModelHolder
import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseResponse
import kotlinx.coroutines.launch
import quebec.artm.chrono.misc.AlertActionCodes
import quebec.artm.chrono.ui.error.ErrorData
import retrofit2.Call
import retrofit2.Response

/**
 * The backend's answer to deleting the alert of the favourite [alertId]: the favourite no longer
 * shows an alert and the form closes (DELETE); a refusal or a failed call reports the error.
 */
class UpdateAlertCallback(
    private val viewModel: AlertViewModel,
    private val alertId: Int,
    messageManager: ViewModelHolder
) : AbstractErrorHandler<BaseResponse>(messageManager) {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        viewModel.isEditing.set(false)
        if (response.isSuccessful) {
            viewModel.noAlerts.set(true)
            viewModel.launch { SetAlertEnabledCoroutine(alertId.toLong(), viewModel, false)() }
            viewModel.navigation.value = AlertActionCodes.DELETE
        } else {
            viewModel.messages.value = ErrorData.ALERT_DELETE_ERROR
        }
    }

    override fun onFailure(apiCall: Call<BaseResponse>?, error: Throwable) {
        viewModel.isEditing.set(false)
        viewModel.messages.value = ErrorData.ALERT_DELETE_ERROR
    }
}
