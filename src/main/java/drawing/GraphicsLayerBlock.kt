/*
 * Applies fixed shadow settings to a layer scope: elevation scaled by density, plus shape, clip,
 * and ambient and spot colors.
 */
package drawing

import layer.EventValue
import layer.Shape
import layer.TrackOutput

class GraphicsLayerBlock(
    val scaleFactor: Float,
    val shape: Shape,
    val clip: Boolean,
    val ambientColor: Long,
    val spotColor: Long
) : (EventValue) -> Unit {

    override fun invoke(scope: EventValue) {
        val out = scope as TrackOutput
        // With density 2 and scaleFactor 4, for example, the elevation is 8.
        out.setElevation(out.density.getDensity() * scaleFactor)
        out.setShape(shape)
        // The flag is raised only when clip actually changes.
        if (out.clip != clip) {
            // Marks the clip setting as changed
            out.changedFlags = out.changedFlags or 0x4000
            out.clip = clip
        }
        out.setAmbientColor(ambientColor)
        out.setSpotColor(spotColor)
    }
}
