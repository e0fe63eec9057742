/*
 * Turns an HttpApiCall into a deferred result for kinds 0 and 1, or into a PendingCall for other
 * kinds. The kind is passed on to CallbackForwarder, so kind 0 yields the body and kind 1 yields
 * the whole response.
 */
package app.network

import app.continuation.ApiCallAdapter
import app.continuation.ForwardingCallback
import app.continuation.HttpApiCall
import app.continuation.PendingCall
import async.CompletableResult
import async.CoroutineJob
import app.compose.ComposeUtils
import java.lang.reflect.Type

class ResponseCallAdapter(
    @JvmField val responseType: Type,
    @JvmField val kind: Int
) : ApiCallAdapter<Any?, Any> {
    constructor(kind: Int, responseType: Type) : this(responseType, kind)

    override fun getResponseType() = responseType

    override fun adapt(call: HttpApiCall<Any>): Any {
        return when(kind) {
            0,1 -> adaptToFuture(call)
            else -> adaptToCall(call)
        }
    }

    fun adaptToFuture(call: HttpApiCall<Any>): CompletableResult = ComposeUtils.newDeferred().also { deferred ->
        // Cancel the call once the deferred has been cancelled.
        deferred.onCompletion {
            if ((deferred as CoroutineJob).isCancelled) {
                call.cancel()
            }
        }
        call.enqueue(CallbackForwarder(deferred,kind))
    }

    fun adaptToCall(call: HttpApiCall<Any>): PendingCall {
        val result = PendingCall(call)
        // Kind 2 enqueues a forwarder tagged 0, and every other kind one tagged 1. The PendingCall
        // is returned at once, before the call finishes.
        when(kind) {
            2 -> call.enqueue(ForwardingCallback(0, this, result))
            else -> call.enqueue(ForwardingCallback(1, this, result))
        }
        return result
    }
}
