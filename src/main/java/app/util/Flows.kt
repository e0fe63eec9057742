package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The flow's first value, once it has one. */
suspend fun <T> Flow<T>.awaitFirstValue(): T = first()
