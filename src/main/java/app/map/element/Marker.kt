/*
 * Describes a map marker as a clickable element group, holding its icons, visibility, placement
 * and click actions. getAction turns the element into a MarkerDataModel, which carries the drawing
 * data; the click actions stay on the element as its items. copyWithVisibility rebuilds a marker
 * with only its visibility changed. Default values cover the anchor (middle), rotation (0),
 * flatness (false), icon ratio (1) and highlighted icon (null); the z-index has no default and
 * must be given.
 */
package app.map.element

import android.graphics.Bitmap
import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.ui.map.MapElementCategory
import quebec.artm.chrono.ui.map.MapElementType

data class MarkerElement(
    val uniqueId: String,
    val mapElementCategory: MapElementCategory,
    val location: Location,
    val defaultIcon: Int,
    val selectedIcon: Int,
    val highLightedIcon: Bitmap? = null,
    val isAlwaysVisible: Boolean,
    val isVisible: Boolean,
    val anchor: Anchor = MapElements.ANCHOR_MIDDLE,
    val rotation: Float = 0f,
    val isFlat: Boolean = false,
    val iconRatio: Float = 1f,
    val zIndex: Float,
    val clickActions: List<BaseInsets>
) : MapElementGroup(clickActions) {
    override fun getItems(): List<BaseInsets> = clickActions
    override fun getCategory() = mapElementCategory
    override fun getType(): MapElementType = MapElementType.MARKER
    override fun getTitle() = uniqueId
    /**
     * The model's icon is defaultIcon. Its arguments are positional, so their order must match
     * MarkerDataModel's constructor: category, id, location, icon, highlighted icon, ratio,
     * isVisible, isAlwaysVisible, anchor, rotation, isFlat, zIndex.
     */
    override fun getAction() = MarkerDataModel(
        mapElementCategory,
        uniqueId,
        location,
        defaultIcon,
        highLightedIcon,
        iconRatio,
        isVisible,
        isAlwaysVisible,
        anchor,
        rotation,
        isFlat,
        zIndex
    )

    companion object {
        // This is an extension declared in the companion, so callers outside the class need it in
        // scope. Every field is passed through unchanged except isVisible. A field added to
        // MarkerElement has to be added here too, or it falls back to its default.
        fun MarkerElement.copyWithVisibility(isVisible: Boolean): MarkerElement {
            return MarkerElement(
                uniqueId = uniqueId,
                mapElementCategory = mapElementCategory,
                location = location,
                defaultIcon = defaultIcon,
                selectedIcon = selectedIcon,
                highLightedIcon = highLightedIcon,
                isAlwaysVisible = isAlwaysVisible,
                isVisible = isVisible,
                rotation = rotation,
                isFlat = isFlat,
                iconRatio = iconRatio,
                clickActions = clickActions,
                zIndex = this.zIndex,
                anchor = anchor
            )
        }
    }
}
