package payment.flow

import app.compose.ComposeUtils
import async.DeferredResult

/** A new value for a Stripe callback to hand over. */
internal fun <T> ComposeUtils.createDeferred(): DeferredResult<T> = DeferredResult()
