/*
 * Pairs a coroutine mutex with an optional, reassignable ServiceState subscriber.
 */
package app.session

import kotlinx.coroutines.sync.Mutex
import ui.ServiceState

data class Dependency(
    val mutex: Mutex,
    var subscriber: ServiceState? = null
)
