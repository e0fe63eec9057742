/*
 * A cache key whose instances are equal when both the theme and the resource ID match.
 */
package cache

import android.content.res.Resources

internal class ThemeKey(
    val resourceId: Int,
    val theme: Resources.Theme
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeKey) return false
        if (theme != other.theme) return false
        return resourceId == other.resourceId
    }

    /**
     * Agrees with equals. For a theme hash of 10 and an ID of 5, the result is 315.
     */
    override fun hashCode(): Int =
        theme.hashCode() * 31 + resourceId

    override fun toString(): String =
        "Key(theme=$theme, id=$resourceId)"

}
