/*
 * Pairs a refresh rate with an untyped, nullable value that callers must cast before use.
 */
package app.meltario

data class UpdateResult(val refreshRate :Long, val value: Any?)
