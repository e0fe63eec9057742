package app.time

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The payment provider's transaction time ("yyyy-MM-dd HH:mm:ss", or ISO with a "T") in
 * milliseconds, on the device's time zone; null when it can't be read.
 */
fun String.toEpochMillis(): Long? = runCatching {
    LocalDateTime.parse(replace('T', ' ').take(19), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}.getOrNull()
