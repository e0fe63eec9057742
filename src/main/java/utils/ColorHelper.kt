package utils

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Turns the colour references the views and binding adapters hold (colour resources, theme
 * attributes, colour names and "#RRGGBB" strings) into colour ints.
 */
object ColorHelper {

    @JvmStatic
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** The colour a theme attribute of the context's theme points at. */
    @JvmStatic
    fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /**
     * A "#RRGGBB" string, the schedule database's "RRGGBB", or the name of a colour resource of the app.
     * An unknown name throws IllegalArgumentException, as Color.parseColor does for a bad string.
     */
    @JvmStatic
    fun getColorByName(context: Context, name: String): Int {
        if (name.startsWith("#")) return Color.parseColor(name)
        if (name.matches(Regex("[0-9A-Fa-f]{6}"))) return Color.parseColor("#$name")
        val id = context.resources.getIdentifier(name, "color", context.packageName)
        require(id != 0) { "Unknown color: $name" }
        return ContextCompat.getColor(context, id)
    }

    /** The parsed "#RRGGBB" string, or defaultColor when it does not parse. */
    /** A colour given as "RRGGBB" or "#RRGGBB" (the schedule database's), or [defaultColor] when absent or unreadable. */
    @JvmStatic
    fun parseColor(defaultColor: Int, color: String?): Int =
        if (color.isNullOrEmpty()) defaultColor else parseColorOrDefault(defaultColor, "#" + color.removePrefix("#"))

    /** A transit line's colour as the planner gives it ("RRGGBB" or "#RRGGBB"), or the app's accent when absent or unreadable. */
    @JvmStatic
    fun getRouteColor(context: Context, color: String?): Int = parseColor(Color.parseColor("#00C4BE"), color)

    /** A line label's background: the line's colour; an unreadable one throws IllegalArgumentException. */
    @JvmStatic
    fun getBackgroundColor(context: Context, color: String?): Int = Color.parseColor("#" + color.orEmpty().removePrefix("#"))

    @JvmStatic
    fun parseColorOrDefault(defaultColor: Int, color: String): Int = try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        defaultColor
    }
}
