package app.glide

import app.continuation.ApiCall
import app.continuation.ErrorHandler
import quebec.artm.chrono.misc.MessageManager.Behavior

abstract class AbstractErrorHandler(
    private val owner: ViewModelHolder? = null,
    private val mErrorMessageBehavior: Behavior = Behavior.SHOW_DEFAULT
) : ErrorHandler {
    override fun handleError(apiCall: ApiCall?, error: Throwable?) {
        // A null call still reports; only a cancelled call stays silent. Without an owner nothing
        // is posted.
        if (apiCall == null || (!apiCall.isCancelled())) {
            owner?.state?.postValue(mErrorMessageBehavior)
        }
    }
}
