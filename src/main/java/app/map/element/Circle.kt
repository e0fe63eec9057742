/*
 * Describes a circle drawn on the map as a clickable element group. Its click actions are the
 * group's items and its unique id doubles as its title. When no z-index is given it draws at 2.
 */
package app.map.element

import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.ui.map.MapElementCategory
import quebec.artm.chrono.ui.map.MapElementType

data class CircleElement(
    val uniqueId: String,
    val mapElementCategory: MapElementCategory,
    val location: Location,
    val fillColor: Int,
    val strokeColor: Int,
    val zIndex: Float = 2f,
    val clickActions: List<BaseInsets>
) : MapElementGroup(clickActions) {
    override fun getItems(): List<BaseInsets> = clickActions
    override fun getCategory() = mapElementCategory
    override fun getType(): MapElementType = MapElementType.CIRCLE
    override fun getTitle() = uniqueId
    /**
     * The model takes the category first and then the id, the reverse of this element's
     * constructor.
     */
    override fun getAction() = CircleDataModel(
        mapElementCategory,
        uniqueId,
        location,
        fillColor,
        strokeColor,
        zIndex
    )
}
