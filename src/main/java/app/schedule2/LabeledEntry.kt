/*
 * A named entry with an id and an optional code, zone and region.
 */
package app.schedule2

open class LabeledEntry(
    val id: Long,
    val code: String?,
    override val name: String,
    val zone: String?,
    val region: String?
) : Item()
