/*
 * Holds one ExpiringCache running on the shared runner, with TimeUnit.MINUTES as its time unit.
 */
package app.net

import app.net2.ExpiringCache
import app.tasks.SharedRunner
import java.util.concurrent.TimeUnit

class SessionCache {
    val cache = ExpiringCache(SharedRunner.INSTANCE, TimeUnit.MINUTES)
}
