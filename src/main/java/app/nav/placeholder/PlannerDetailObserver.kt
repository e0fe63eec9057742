/*
 * Reacts to one of two observed streams, chosen by the `type` given at construction. Type 0 treats
 * each value as error data and shows a dialog. Any other type treats it as an itinerary result: it
 * binds the summary header, refills the detail adapter, and asks the map to draw the route and
 * then fit the view to it.
 */
package app.nav.placeholder

import androidx.lifecycle.Observer
import app.itinerary.Milestone
import app.map.element.BoundOnElementOnMapRequest
import app.map.element.MapElements
import quebec.artm.chrono.ui.error.showErrorDialog
import planner.SummaryBinder
import planner.SummaryResultHolder
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.map.MapElementType
import quebec.artm.chrono.ui.planner.detail.PlannerResultDetailFragment
import app.schedule2.ItineraryResult

/**
 * `type` picks how every incoming value is cast. A mismatch between the type and the stream's
 * actual value type fails at the cast.
 */
class PlannerDetailObserver(private val fragment: PlannerResultDetailFragment, private val type: Int): Observer<Any?> {
    override fun onChanged(response: Any?) {
        when (type) {
            //Error
            0 -> {
                // A null error is ignored, and a dialog is shown only when data is present.
                val error = response as ErrorData?
                error?.let { data -> showErrorDialog(data, fragment.requireActivity().supportFragmentManager) }
            }
            //Itinerary result
            else -> {
                val result = response  as ItineraryResult
                //add summary
                val summary = fragment.binding!!.contentLayout
                // The summary holder is built over the fragment's binding, so the binding must
                // exist when a result arrives.
                val holder = SummaryResultHolder(summary, fragment.loadingObserver)
                SummaryBinder.bindSummary(fragment.requireContext(), holder, result.itinerary, true)

                //add detail
                fragment.plannerResultDetailAdapter.apply {
                    itineraryResult = result
                    // The list is cleared before being refilled, so a repeated result replaces the
                    // old steps instead of adding to them.
                    milestones.clear()
                    milestones.addAll(result.itinerary.milestones)
                    // The appended empty milestone becomes the adapter's last row, which is bound
                    // as the arrival point. Without it, the final real step would be shown as the
                    // destination.
                    milestones.add(Milestone())
                    notifyDataSetChanged()
                }

                //add path
                fragment.mapViewModel.run {
                    // The polylines are requested first. The bounds request right after it then
                    // targets polyline elements, so the camera fits the route.
                    onMapRequest(MapElements.createItinerary(fragment.requireContext(), result.itinerary.polylines, "fdde7485-a98f"))
                    //default bound on itinerary path
                    onMapRequest(BoundOnElementOnMapRequest(MapElementType.POLYLINE, null))
                }
            }
        }

    }
}
