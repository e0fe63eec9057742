/*
 * Queues each analytics event with a Keen client under one collection, attaching user-agent
 * parsing and IP-to-geo add-on settings to every event. Queued events are uploaded in the
 * background once at construction and then after every fifth logged event. The event counter is
 * the only mutable state and goes back to zero each time an upload is launched.
 */
package app.analytics2

import app.analytics.AnalyticsField
import io.keen.client.java.KeenClient
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KeenEventLogger @Inject constructor(
  private val keenClient: KeenClient
) : EventLogger, CoroutineScope {

  /**
   * Each access builds a new Job, so every launch runs under its own parent job rather than a
   * shared one.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + Job()

  private var eventCount = 0

  init {
    launch(Dispatchers.IO) { keenClient.sendQueuedEvents() }  // upload events queued so far
  }

  override fun logEvent(eventName: String, parameters: Map<String, Any?>) {
    keenClient.queueEvent(
      "chrono_events", parameters,
      mapOf(
        "addons" to arrayListOf(
          mapOf(
            "name" to "keen:ua_parser",
            "output" to "parsed_user_agent",
            "input" to mapOf("ua_string" to AnalyticsField.USER_AGENT.key)
          ),
          mapOf(
            "name" to "keen:ip_to_geo",
            "output" to "ip_geo_info",
            "input" to mapOf("ip" to "ip_address")
          )
        )
      )
    )

    eventCount++
    if (eventCount >= 5) {  // upload every 5-th event call
      launch(Dispatchers.IO) { keenClient.sendQueuedEvents() }
      eventCount = 0
    }
  }
}
