package favorites

import androidx.lifecycle.Observer
import app.result.Result2 as Result

/**
 * Observer used by [FavoritesViewModel]: kind 0 handles a Boolean flag,
 * any other kind turns real time back on when a favorites [Result] arrives
 */
class ChangeObserver(target: FavoritesViewModel, name: Int) : Observer<Any?> {
    private val target: FavoritesViewModel = target
    private val kind: Int = name

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null flag is ignored.
                if (value as Boolean? != null) {
                    target.onFavoritesLoaded()
                }
            }

            else -> {
                // A null or non-Result value throws here, before real time is enabled.
                value as Result<*>
                target.setRealTimeEnabled(true)
            }
        }
    }
}
