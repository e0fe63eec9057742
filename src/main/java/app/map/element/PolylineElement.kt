package app.map.element

import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.ui.map.MapElementCategory
import quebec.artm.chrono.ui.map.MapElementType
import quebec.artm.chrono.ui.map.PolylineStyle

data class PolylineElement(
    val uniqueId: String,
    val mapElementCategory: MapElementCategory,
    val color: Int,
    val style: PolylineStyle,
    val points: List<Location>,
    val startCap: Int?,
    val endCap: Int?,
    val zIndex: Float = 1f,
    private val clickActions: List<MapAction>,
) : MapElementGroup(clickActions) {
    /**
     * The same clickActions list also goes to the MapElementGroup constructor.
     */
    override val items: List<MapAction>
        get() = clickActions

    override val category: MapElementCategory
        get() = mapElementCategory

    override val type: MapElementType
        get() = MapElementType.POLYLINE

    /**
     * The title is the uniqueId, not a display label.
     */
    override val title: String
        get() = uniqueId

    /**
     * A new model is built on each read. zIndex is passed by name so capRatio keeps its default of
     * 1f.
     */
    override val action: MapAction
        get() = with(this) {
            PolylineDataModel(category, uniqueId, color, style, points, startCap, endCap, zIndex = zIndex)
        }

    override fun toString(): String =
        "Polyline(uniqueId=$uniqueId, mapElementCategory=$mapElementCategory, color=$color, style=$style, " +
            "points=$points, startCap=$startCap, endCap=$endCap, zIndex=$zIndex, clickActions=$clickActions)"
}
