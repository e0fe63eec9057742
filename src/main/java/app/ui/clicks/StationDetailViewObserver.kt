package app.ui.clicks

import android.view.View
import androidx.lifecycle.Observer
import app.station2.Station

/**
 * Kind 6 of u4.ViewObserver (an observer class that the shrinker merged from several screens, which
 * stands nowhere), for the bike-share station detail: the screen's view announces the station once
 * it is loaded, as the screen's title changes under an accessibility reader. [kind] is the merged
 * class's kind (6).
 */
class StationDetailViewObserver(val kind: Int, val target: Any, val view: View) : Observer<Station?> {
    override fun onChanged(value: Station?) {
        value?.stationInfo?.longName?.let { view.announceForAccessibility(it) }
    }
}
