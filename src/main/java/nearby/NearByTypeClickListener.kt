/*
 * Turns a tap on a list row into bottom-sheet navigation, and for transport type rows also into an
 * analytics event. The adapter binding a row passes itself, the row position and a kind flag. On
 * click, the flag picks which concrete adapter to cast to, and the item is read at the stored
 * position. The navigator is reached by casting the adapter's click callback to its fragment, so
 * the kind must match the adapter and the callback must be that fragment, or a ClassCastException
 * follows.
 */
package nearby

import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import app.analytics.TransportMode
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.RecyclerView
import app.main.ActionMainToSearchRoute
import quebec.artm.chrono.R
import quebec.artm.chrono.data.NearByType
import quebec.artm.chrono.data.TransportType
import app.transporttypes.TransportTypesAdapter
import app.transporttypes.TransportTypesFragment
import app.navigation5.resetBottomSheet

/**
 * The position is fixed when the row is bound, while the item is looked up in the adapter's
 * current list only when the row is clicked.
 */
class NearByTypeClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {

    // kind 0 handles a near-by type row, any other kind a transport type row
    override fun onClick(view: View) {

        when(kind){
            0 -> {
                val nearByTypesAdapter = this.adapter as NearByTypesAdapter
                val clickCallback = nearByTypesAdapter.onClickListener
                val nearByType = nearByTypesAdapter.nearByTypes.get(this.position)
                val fragment = clickCallback as NearByTypesFragment
                when(nearByType) {
                    NearByType.SALE_POINT -> {
                        val navigator = fragment.navigator
                        navigator.openRalriVioNearby()
                    }

                    NearByType.FLEX -> {
                        val navigator = fragment.navigator
                        // The directions carry only a destination id and no arguments.
                        val action = ActionOnlyNavDirections(R.id.generic_go_to_flex_nearby)
                        navigator.bottomSheetNavController.navigate(action)
                    }

                    // A Meltario station row opens the station car share's tabs (the sheet's reset
                    // action).
                    NearByType.MELTARIO_STATION -> {
                        val navigator = fragment.navigator
                        navigator.resetBottomSheet()
                    }
                }
            }
            else -> {
                // This cast requires TransportTypesAdapter to pass a kind other than 0 when it
                // creates this listener.
                val transportTypesAdapter = this.adapter as TransportTypesAdapter
                val clickCallback = transportTypesAdapter.onClickListener
                val transportType = transportTypesAdapter.transportTypes.get(this.position)
                val fragment = clickCallback as TransportTypesFragment
                val navigator = fragment.navigator
                // A null current destination means the sheet shows nothing yet, so it still
                // navigates.
                val destination = navigator.bottomSheetNavController.currentDestination
                // Tapping while already on fragment_search_route pushes no second copy and leaves
                // navigator.transportType unchanged. The analytics event below is still logged.
                if (destination == null || destination.id != R.id.fragment_search_route) {
                    // The navigator's transportType is set before navigating.
                    navigator.transportType = transportType
                    val action = ActionMainToSearchRoute(transportType)
                    navigator.bottomSheetNavController.navigate(action)
                }
                // This runs for every click, including ones that skipped navigation.
                val analytics = fragment.mAnalytics
                // Being a when expression, it must cover every TransportType, so a new transport
                // type will not compile until it gets a branch here.
                val mode = when(transportType){
                    TransportType.BUS -> TransportMode.BUS
                    TransportType.TRAIN -> TransportMode.TRAIN
                    TransportType.SHUTTLE -> TransportMode.SHUTTLE
                    TransportType.METRO -> TransportMode.METRO
                    TransportType.REM -> TransportMode.REM
                }
                val event = AnalyticsEvent.TRANSPORT_TYPE_VIEW
                // One parameter keyed by AnalyticParameterKey.VIEWS, holding the mode's value.
                val parameters = arrayOf<AnalyticParameter>(AnalyticParameter(AnalyticParameterKey.VIEWS, mode.value))
                // The spread operator passes the array as the vararg parameters.
                analytics.analyticService.logEvent(event, *parameters)

            }
        }

    }
}
