/*
 * Base Retrofit callback whose failure handler posts the configured message behavior to the
 * owner's state.
 */
package app.glide

import retrofit2.Call
import retrofit2.Callback
import quebec.artm.chrono.misc.MessageManager.Behavior

abstract class AbstractErrorHandler<T>(
    private val owner: ViewModelHolder? = null,
    private val mErrorMessageBehavior: Behavior = Behavior.SHOW_DEFAULT
) : Callback<T> {
    override fun onFailure(apiCall: Call<T>?, error: Throwable) {
        // Canceled calls post nothing, but a null call still posts.
        if (apiCall == null || (!apiCall.isCanceled)) {
            owner?.state?.postValue(mErrorMessageBehavior)
        }
    }
}
