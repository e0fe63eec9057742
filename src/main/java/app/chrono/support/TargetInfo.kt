/*
 * Pairs an optional color string with an optional name, both null by default.
 */
package app.chrono.support

data class TargetInfo(
    val color: String? = null,
    val name: String? = null
)
