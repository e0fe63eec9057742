package app.realtime.tasks

import android.os.Handler
import android.os.Looper
import app.realtime.RealtimeUpdater
import app.realtime.listener.RealtimeListener
import chrono.artm.quebec.chronoapiclient.data.rest.response.BaseRealtimeResponse
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One fetch of a real-time feed for [updater]'s listener: the request goes out when the task runs,
 * the answer reaches the listener on the main thread, and the next fetch is scheduled after the
 * pause the server asks for (or [RETRY_SECONDS] after a failure). An answer that arrives after the
 * updater was stopped or handed to another listener is dropped.
 */
abstract class RealtimeTask<T>(protected val updater: RealtimeUpdater) : TimerTask() {
    private val listener: RealtimeListener? = updater.listener

    /** The request, or null when the updater lacks what the feed needs (no agency or line ...). */
    abstract fun request(): Call<BaseRealtimeResponse<T>>?

    abstract fun deliver(listener: RealtimeListener, data: List<T>)

    abstract fun scheduleNext(seconds: Int)

    override fun run() {
        val call = request() ?: return
        call.enqueue(object : Callback<BaseRealtimeResponse<T>> {
            override fun onResponse(call: Call<BaseRealtimeResponse<T>>, response: Response<BaseRealtimeResponse<T>>) {
                val body = response.body()
                onMain {
                    if (body != null) deliver(it, body.response.data)
                    scheduleNext(body?.response?.refreshTimer ?: RETRY_SECONDS)
                }
            }

            override fun onFailure(call: Call<BaseRealtimeResponse<T>>, t: Throwable) {
                onMain { scheduleNext(RETRY_SECONDS) }
            }
        })
    }

    private fun onMain(action: (RealtimeListener) -> Unit) = Handler(Looper.getMainLooper()).post {
        val current = listener
        if (current != null && current === updater.listener) action(current)
    }

    companion object {
        const val RETRY_SECONDS = 30
    }
}
