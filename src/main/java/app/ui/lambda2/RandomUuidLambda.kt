/*
 * Returns a fresh random version 4 UUID from UUID.randomUUID on every call.
 */
package app.ui.lambda2

import java.util.UUID
import kotlin.jvm.internal.Lambda

object RandomUuidLambda : Lambda<UUID>(0), Function0<UUID> {
    override fun invoke(): UUID {
        return UUID.randomUUID()
    }
}
