/*
 * Reads the filter list screen's arguments back from a Bundle, matching the "level" and
 * "optionIds" keys that ActionToFilterListFragment writes. fromBundle throws
 * IllegalArgumentException when either key is missing, so a built instance always holds both
 * values.
 */
package filters

import android.os.Bundle

class FilterListFragmentArgs(
  val level: Int,
  val optionIds: IntArray) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FilterListFragmentArgs {
      // The class loader is set before any key is read, because the bundle uses it when it
      // unparcels its contents.
      bundle.classLoader = FilterListFragmentArgs::class.java.classLoader
      val __level : Int
      // containsKey is checked first because getInt returns 0 for an absent key, which could not
      // be told apart from a real level of 0.
      if (bundle.containsKey("level")) {
        __level = bundle.getInt("level")
      } else {
        throw IllegalArgumentException("Required argument \"level\" is missing and does not have an android:defaultValue")
      }
      val __optionIds : IntArray?
      if (bundle.containsKey("optionIds")) {
        __optionIds = bundle.getIntArray("optionIds")
        // A key that is present but holds null is rejected as well, which keeps optionIds
        // non-null.
        if (__optionIds == null) {
          throw IllegalArgumentException("Argument \"optionIds\" is marked as non-null but was passed a null value.")}
      } else {
        throw IllegalArgumentException("Required argument \"optionIds\" is missing and does not have an android:defaultValue")
      }
      return FilterListFragmentArgs(__level, __optionIds)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as FilterListFragmentArgs

    if (level != other.level) return false
    if (!optionIds.contentEquals(other.optionIds)) return false

    return true
  }

  override fun hashCode(): Int {
    var result = level
    result = 31 * result + optionIds.contentHashCode()
    return result
  }

  override fun toString(): String {
    return "FilterListFragmentArgs(level=$level, optionIds=${optionIds.contentToString()})"
  }
}
