package app.util

/** [list] with each element that [matcher] accepts replaced by [item]. */
fun <T> replaceMatching(list: List<T>, item: T, matcher: (T) -> Boolean): List<T> = list.map { if (matcher(it)) item else it }

/** This list with each element that [matcher] accepts replaced by [item]. */
@JvmName("replaceMatchingIn")
fun <T> List<T>.replaceMatching(item: T, matcher: (T) -> Boolean): List<T> = replaceMatching(this, item, matcher)
