/*
 * Exposes the numeric-aware ordering both as a Comparator object and as a static helper that Java
 * callers can use directly.
 */
package app.review.prompt

import app.card.ui.AppUtils
import java.util.Comparator
import java.util.Locale

class NumericAwareComparator : Comparator<String> {
    override fun compare(left: String?, right: String?): Int = compareNumericAware(left, right)

    companion object {
        /**
         * Numeric names sort first, by value; the others by their lower-cased text.
         * Returns -1 when either name is null.
         */
        @JvmStatic
        fun compareNumericAware(left: String?, right: String?): Int {
            if (left == null || right == null) return -1

            val s1 = AppUtils.leadingDigits(left)
            val s2 = AppUtils.leadingDigits(right)

            // Only the extracted leading part is converted, so two names whose prefixes give the
            // same number compare as 0, with no tiebreak on the rest of the text.
            val n1 = if (AppUtils.isNumericString(s1)) s1.toInt() else null
            val n2 = if (AppUtils.isNumericString(s2)) s2.toInt() else null

            return when {
                n1 != null && n2 != null -> n1.compareTo(n2)
                n1 != null -> -1
                n2 != null -> 1
                else -> left.lowercase(Locale.getDefault()).compareTo(right.lowercase(Locale.getDefault()))
            }
        }
    }
}
