package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** The flow's first value, or null when it has none (or its first value is null). */
suspend fun <T> Flow<T?>.firstValueOrNull(): T? = firstOrNull()
