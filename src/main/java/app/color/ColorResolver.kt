package app.color

import android.content.Context
import android.content.res.Resources
import utils.ColorHelper

/** Colours handed to the map: a theme attribute, a colour resource or a colour itself. */
object ColorResolver {

    /** The colour an attribute or a resource names; any other value is already a colour. */
    fun resolve(context: Context, color: Int): Int {
        val type = try {
            context.resources.getResourceTypeName(color)
        } catch (e: Resources.NotFoundException) {
            return color
        }
        return when (type) {
            "attr" -> ColorHelper.getColorFromAttr(context, color)
            "color" -> ColorHelper.getColor(context, color)
            else -> color
        }
    }
}
