/*
 * Wraps one polyline as a map element group. It answers the group queries from its own fields,
 * always reporting POLYLINE as its type, returns its click actions as items, and builds a
 * PolylineDataModel as the action to draw.
 */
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
    override fun getItems(): List<MapAction> = clickActions

    override fun getCategory(): MapElementCategory = mapElementCategory

    override fun getType(): MapElementType = MapElementType.POLYLINE

    /**
     * The title is the uniqueId, which is also the id given to the built PolylineDataModel.
     */
    override fun getTitle(): String = uniqueId

    /**
     * zIndex is passed by name to skip capRatio, which keeps its default of 1; this element's
     * zIndex defaults to 1 but the data model's defaults to 0, so passing it keeps the element's
     * value.
     */
    override fun getAction(): MapAction = with(this) {
            PolylineDataModel(category, uniqueId, color, style, points, startCap, endCap, zIndex = zIndex)
        }

    override fun toString(): String =
        "Polyline(uniqueId=$uniqueId, mapElementCategory=$mapElementCategory, color=$color, style=$style, " +
            "points=$points, startCap=$startCap, endCap=$endCap, zIndex=$zIndex, clickActions=$clickActions)"
}
