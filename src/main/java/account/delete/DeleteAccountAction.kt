/*
 * Runs the account-deletion request for a DeleteAccountViewModel and writes the outcome back into
 * that view model's LiveData. It reads the typed password, the ticked feedback reasons and the
 * optional details text, and passes them to the session manager's authenticate call. On success it
 * posts the DELETE_SUCCESS navigation event; on failure it either sets an inline password error or
 * posts an ErrorData message. Loading is switched on before the call and off after it, so the form
 * stays disabled while the suspend call runs.
 */
package account.delete

import app.meltario.FeedbackCategory
import app.error.ChronoDeleteError
import app.result.Failure
import app.result.Success
import chrono.artm.quebec.chronoutils.common.error.ApiException
import chrono.artm.quebec.chronoutils.common.error.ChronoUnknownHostException
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.login.LoginNavigation

class DeleteAccountAction(val viewModel: DeleteAccountViewModel) {

    suspend operator fun invoke() {
        viewModel.apply {
            setLoading(true)

            // A missing form state or password becomes an empty string rather than stopping the
            // action; EditorActionHandler only launches this action once the password is
            // non-empty.
            val password = viewModel.formState.value?.passwordData?.value ?: ""
            // Walks every FeedbackCategory in declaration order and keeps those whose checkbox
            // LiveData holds exactly true, so null counts as unticked. Example: temporary=true,
            // bug=true and others=null give [TEMPORARY, BUG]. With no reasonsState value the list
            // is empty.
            val reasons: List<FeedbackCategory> = viewModel.reasonsState.value?.run {
                FeedbackCategory.values().mapNotNull {
                    // This when is the lambda's value, so it must cover every enum constant; a new
                    // FeedbackCategory will not compile until it gets a branch here.
                    when (it) {
                        FeedbackCategory.TEMPORARY -> {
                            it.takeIf {
                                 temporary.value== true
                            }?.let { it }
                        }
                        FeedbackCategory.NAVIGATION -> {
                            it.takeIf {
                                navigation.value== true
                            }?.let { it }
                        }
                        FeedbackCategory.OTHER_APP -> {
                            it.takeIf {
                                otherApp.value == true
                            }?.let { it }
                        }
                        FeedbackCategory.BUG -> {
                            it.takeIf {
                                bug.value == true
                            }?.let { it }
                        }
                        FeedbackCategory.REQUIREMENTS -> {
                            it.takeIf {
                                requirements.value == true
                            }?.let { it }
                        }
                        FeedbackCategory.OTHER -> {
                            it.takeIf {
                                others.value == true
                            }?.let { it }
                        }
                    }
                }
            } ?: emptyList()
            // Details may be null and are passed on as they are.
            val details =  viewModel.reasonsState.value?.details?.value

            val authenticate = profileDataProvider.authenticate(password, reasons, details)
            if (authenticate is Success) {
                navigationEvent.value = LoginNavigation.DELETE_SUCCESS
            } else {
                (authenticate as? Failure)?.let {
                    val exception = it.exception
                    if (exception is ApiException) {
                        // Each of the four known error codes reveals the forgotten-password link
                        // and shows an inline password error through setErrorMessage. Any other
                        // code raises the generic error dialog through messages instead.
                        when (exception.errorCode) {
                            ChronoDeleteError.TOO_MANY_ATTEMPT -> {
                                viewModel.formState.value?.isShowingForgottenPassword?.value = true
                                setErrorMessage(R.string.delete_account_too_many_attempt_excetion)
                            }
                            ChronoDeleteError.LAST_ATTEMPT -> {
                                viewModel.formState.value?.isShowingForgottenPassword?.value = true
                                setErrorMessage(R.string.delete_account_last_attempt_excetion)
                            }
                            ChronoDeleteError.WRONG_PASSWORD -> {
                                viewModel.formState.value?.isShowingForgottenPassword?.value = true
                                setErrorMessage(R.string.delete_account_wrong_password)
                            }
                            ChronoDeleteError.BLOCK_ACCOUNT -> {
                                viewModel.formState.value?.isShowingForgottenPassword?.value = true
                                setErrorMessage(R.string.delete_account_blocked_account_excetion)
                            }

                            else -> messages.value =
                                ErrorData.DELETE_ACCOUNT_GENERIC_ERROR
                        }
                    } else if (exception is ChronoUnknownHostException) {
                        // no message is posted for an unknown host
                        ErrorData.LIST_BOOKMARK
                    } else messages.value =
                        ErrorData.DELETE_ACCOUNT_GENERIC_ERROR
                }
            }
            // Runs after every returned result, but an exception thrown by authenticate propagates
            // past this line and leaves loading on.
            setLoading(false)

        }
    }
}
