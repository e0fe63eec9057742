/*
 * A function that ignores its argument and always returns null.
 */
package ui.ralrivio

val EmptyResultFunction: (Any) -> Any? = { null }
