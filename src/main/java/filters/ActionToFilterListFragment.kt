/*
 * Navigation argument source that carries a nesting level and the selected option ids to the
 * filter list destination. It packs them into a Bundle under the keys "level" and "optionIds", and
 * compares and hashes the array by content.
 */
package filters

import android.os.Bundle
import app.nav.NavArgsSource
import app.resources.ResourceIds

class ActionToFilterListFragment(
  val level: Int,
  val optionIds: IntArray
) : NavArgsSource {
  override fun getId(): Int = ResourceIds.action_filterListFragment_to_filterListFragment

  /**
   * The array field uses contentEquals because IntArray equality is by reference, so two instances
   * holding [1, 2] would otherwise differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ActionToFilterListFragment

    if (level != other.level) return false
    if (!optionIds.contentEquals(other.optionIds)) return false

    return true
  }

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putInt("level", this.level)
    result.putIntArray("optionIds", this.optionIds)
    return result
  }

  override fun hashCode(): Int {
    var result = level
    result = 31 * result + optionIds.contentHashCode()
    return result
  }

  override fun toString(): String {
    return "ActionFilterListFragmentToFilterListFragment(level=$level, optionIds=${optionIds.contentToString()})"
  }
}
