/*
 * Carries the FragmentActivity a use case needs, with a shortened toString.
 */
package app.nfc

import androidx.fragment.app.FragmentActivity

data class ActivityParams(val activity: FragmentActivity) {

    override fun toString(): String = "Params(activity=$activity)"
}
