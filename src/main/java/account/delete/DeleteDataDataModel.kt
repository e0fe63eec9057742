/*
 * Holds the delete-account password form: a fixed error text plus observable password, loading,
 * enabled and forgotten-password values, with loading off and the form enabled at start.
 */
package account.delete

import androidx.lifecycle.MutableLiveData

data class DeleteDataDataModel(
    val passwordError: String = "",
    val passwordData: MutableLiveData<String> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false),
    val isEnabled: MutableLiveData<Boolean> = MutableLiveData(true),
    val isShowingForgottenPassword: MutableLiveData<Boolean> = MutableLiveData(false),
)
