/*
 * Coroutine body that refreshes realtime data for the current favorites list. When online, it
 * first awaits sendBatch. It then refreshes each StationItem directly and gathers every StopItem
 * into one RealtimeBatchRequest, awaits the API call and applies the mapped stops and messages.
 * The state field marks the resume point: 1 after sendBatch, 2 after the batch request. The
 * request list is kept in a field across the first suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorites

import chrono.artm.quebec.chronoapiclient.data.rest.requests.RealtimeBatchRequest
import chrono.artm.quebec.chronoapiclient.data.rest.response.RealtimeBatchResponse
import items.StationItem
import items.StopItem
import mapper.RealtimeMapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class BatchSyncSendLambda(val the: FavoritesViewModel2, resultContinuation: Continuation<Any?>?) :
    SuspendLambda(2, resultContinuation), Function2<Any?, Any?, Any?> {
    var items: ArrayList<RealtimeBatchRequest.RequestObject>? = null
    var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return BatchSyncSendLambda(the, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as BatchSyncSendLambda).invokeSuspend(Result.success(Unit))
    }

    // Requests realtime data for the stop favorites; the list is published again whether or not the request succeeds.
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = state
        // Local copy of the request list; on resume at label 1 it is restored from the field, and
        // at label 2 it is no longer needed.
        var items: ArrayList<RealtimeBatchRequest.RequestObject>? = null
        when (label) {
            0 -> `$result`.getOrThrow()
            1 -> items = this.items
            2 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The outer try republishes the list before rethrowing anything the inner one does not
        // catch, so listState is updated on every exit except a suspension.
        try {
            try {
                var result: Any? = null
                var received = false
                if (label == 2) {
                    result = `$result`.getOrThrow()
                    received = true
                } else {
                    if (label == 0) {
                        items = arrayListOf()
                        // Offline, sendBatch is skipped and the loop runs at once.
                        if (the.isOnline()) {
                            this.items = items
                            this.state = 1
                            if (the.sendBatch(this) === suspended) {
                                return suspended
                            }
                        }
                    } else {
                        // A failed sendBatch rethrows here; the inner catch logs it, so no
                        // realtime request is made but the list is still published.
                        `$result`.getOrThrow()
                    }
                    // Example: two StopItems and one StationItem refresh the station now and put
                    // two request objects into a single batch; other item types are ignored.
                    for (item in the.items) {
                        if (item is StationItem) {
                            the.refreshStation(item)
                            continue
                        }
                        if (item is StopItem) {
                            items!!.add(
                                RealtimeBatchRequest.RequestObject(
                                    item.agencyId, item.routeId, item.directionId, item.stopId
                                )
                            )
                        }
                    }
                    // With no stops, no request is sent and received stays false, so only the
                    // publish below runs.
                    if (!items!!.isEmpty()) {
                        val request = RealtimeBatchRequest(false, the.language, items)
                        val call = the.repository.api.getRealtimeBatch(request)
                        // The field is cleared before suspending, since label 2 no longer reads
                        // the list.
                        this.items = null
                        this.state = 2
                        result = (call::z).startCoroutineUninterceptedOrReturn(this)
                        if (result === suspended) {
                            return suspended
                        }
                        received = true
                    }
                }
                if (received) {
                    val response = result as RealtimeBatchResponse
                    val list = response.content.stops
                    the.applyRealtime(
                        RealtimeMapper.mapStops(the.context, list),
                        RealtimeMapper.mapMessages(response.content.messages)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Throwable) {
            the.listState.publish(the.items)
            throw e
        }
        the.listState.publish(the.items)
        return Unit
    }
}
