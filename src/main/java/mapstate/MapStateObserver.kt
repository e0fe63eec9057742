package mapstate

import androidx.lifecycle.Observer
import app.map.element.MapClickEvent
import evdafen.SelectPlaceSuspendLambda
import kotlinx.coroutines.launch
import quebec.artm.chrono.ui.evdafen.EvdaFenActivity

/**
 * The map's events (MapViewModel.loadingState) on the pick-on-map screen. Kind 3: a tap on the map
 * selects that point; the other events (details shown, camera moves ...) are not this screen's.
 */
class MapStateObserver(private val activity: EvdaFenActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> if (value is MapClickEvent) {
                val viewModel = activity.viewModel
                viewModel.launch(block = SelectPlaceSuspendLambda(viewModel, value))
            }
        }
    }
}
