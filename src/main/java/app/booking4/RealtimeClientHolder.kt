/*
 * Exposes the injected RealtimeApi as a read-only property for other classes.
 */
package app.booking4

import app.api.RealtimeApi
import javax.inject.Inject

class RealtimeClientHolder @Inject constructor(realtimeApi: RealtimeApi) {

  val realtimeApi = realtimeApi
}
