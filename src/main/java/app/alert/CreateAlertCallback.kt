package app.alert

import app.glide.AbstractErrorHandler
import app.glide.ViewModelHolder
import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseResponse
import kotlinx.coroutines.launch
import quebec.artm.chrono.misc.AlertActionCodes
import retrofit2.Call
import retrofit2.Response

/**
 * The backend's answer to setting the alert of the favourite [favoriteId]: the favourite shows an
 * alert and the form closes (CREATE, or MODIFY when the favourite had one). A refusal or a failed
 * call reports the error and removes the favourite if it was added for this alert
 * ([isNewFavorite]).
 */
class CreateAlertCallback(
    private val viewModel: AlertViewModel,
    private val isNewFavorite: Boolean,
    private val favoriteId: Int,
    messageManager: ViewModelHolder
) : AbstractErrorHandler<BaseResponse>(messageManager) {

    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
        viewModel.loading.set(false)
        if (response.isSuccessful) {
            val action = if (viewModel.noAlerts.get()) AlertActionCodes.CREATE else AlertActionCodes.MODIFY
            viewModel.noAlerts.set(false)
            viewModel.launch { SetAlertEnabledCoroutine(favoriteId.toLong(), viewModel, true)() }
            viewModel.navigation.value = action
        } else {
            AlertViewModel.handleAddAlertError(viewModel, isNewFavorite)
        }
    }

    override fun onFailure(apiCall: Call<BaseResponse>?, error: Throwable) {
        viewModel.loading.set(false)
        AlertViewModel.handleAddAlertError(viewModel, isNewFavorite)
    }
}
