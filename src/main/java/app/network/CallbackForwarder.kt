/*
 * Completes a CompletableResult from an asynchronous call's callback. Kind 0 resolves with the
 * body of a valid response or fails with HttpException. Any other kind resolves with the response
 * object itself. Failures reported by the call always complete exceptionally.
 */
package app.network

import app.continuation.ApiCall
import app.continuation.ApiCallback
import app.continuation.IncludedBinding
import async.CompletableResult
import retrofit2.HttpException

class CallbackForwarder(
    @JvmField val deferred: CompletableResult,
    @JvmField val kind: Int
) : ApiCallback<Any> {
    override fun onResponse(call: ApiCall<Any>, response: IncludedBinding<Any>) {
        when(kind) {
            0 -> {
                if (response.isValid()) {
                    deferred.complete(response.body!!)
                } else {
                    val e = HttpException(response)
                    deferred.completeExceptionally(e)
                }
            }
            else -> deferred.complete(response)
        }
    }

    override fun onFailure(call: ApiCall<Any>, t: Throwable) {
        deferred.completeExceptionally(t)
    }
}
