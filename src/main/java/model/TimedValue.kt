package model

/**
 * A value kept in memory with the time (epoch milliseconds) after which it no longer counts.
 */
data class TimedValue<T>(val expiresAt: Long, val value: T)
