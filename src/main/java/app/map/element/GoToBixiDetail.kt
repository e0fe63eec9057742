/*
 * A go-to destination that names a Bixi station by its id.
 */
package app.map.element

data class GoToBixiDetail(val stationId: String): BaseOffset()
