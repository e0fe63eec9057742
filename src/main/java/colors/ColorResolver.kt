package colors

import android.content.Context
import android.graphics.Color

/** Colours the schedule data and the backend give as text. */
object ColorResolver {
    /** A line's colour as the data gives it, "0072BC" or "#0072BC", as a colour int. */
    fun resolveColor(context: Context, color: String): Int = Color.parseColor("#" + color.removePrefix("#"))
}
