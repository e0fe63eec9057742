/*
 * Carries the drawing data of a marker as a map action, built by MarkerElement.getAction. It holds
 * one icon resource and an optional highlighted bitmap.
 */
package app.map.element

import android.graphics.Bitmap
import chrono.artm.quebec.chronoutils.common.location.Location
import quebec.artm.chrono.ui.map.MapElementCategory

data class MarkerDataModel(
    val category: MapElementCategory,
    val id: String,
    val location: Location,
    val icon: Int,
    val highLightedIcon: Bitmap?,
    val iconRatio: Float,
    val isVisible: Boolean,
    val isAlwaysVisible: Boolean,
    val anchor: Anchor,
    val rotation: Float,
    val isFlat: Boolean,
    val zIndex: Float,
) : MapAction()
