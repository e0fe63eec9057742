/*
 * Navigation argument source for the step from the filter list to the product list. It carries
 * only the chosen option ids, which go into a Bundle under "optionIds".
 */
package filters

import android.os.Bundle
import app.nav.NavArgsSource
import app.resources.ResourceIds

class ActionToProductListFragment(
  val optionIds: IntArray
) : NavArgsSource {
  override fun getId(): Int = ResourceIds.action_filterListFragment_to_productListFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ActionToProductListFragment

    if (!optionIds.contentEquals(other.optionIds)) return false

    return true
  }

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putIntArray("optionIds", this.optionIds)
    return result
  }

  /**
   * The hash comes from the array's content, which keeps it consistent with the content-based
   * equals.
   */
  override fun hashCode(): Int {
    var result = optionIds.contentHashCode()
    return result
  }

  override fun toString(): String {
    return "ActionFilterListFragmentToProductListFragment(optionIds=${optionIds.contentToString()})"
  }
}
