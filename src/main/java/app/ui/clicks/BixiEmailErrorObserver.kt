package app.ui.clicks

import android.view.View
import androidx.lifecycle.Observer
import quebec.artm.chrono.ui.dralarix.auth.BixiAuthFragment

/**
 * Kind 4 of u4.ViewObserver (an observer class that the shrinker merged from several screens, which
 * stands nowhere), for the bike-share login screen: the message under the username field, none
 * when the field is fine. [kind] is the merged class's kind (4).
 */
class BixiEmailErrorObserver(val kind: Int, val target: Any, val view: View) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        val fragment = target as BixiAuthFragment
        fragment.binding?.secondInput?.error = value?.let { fragment.getString(it) }
    }
}
