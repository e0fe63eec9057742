/*
 * Lists the itineraries for a planning request and draws the first matching one on the shared map.
 * onCreate gets the view models, gives the adapter this fragment as its listener, and subscribes
 * observers to messages, itineraries and the navigator's navigation events. It also forwards the
 * planning from the arguments to the view model. The view callbacks bind the layout and wire the
 * location, transport and refresh buttons and the bike/transport chip group. refreshItineraries
 * keeps only the itineraries whose use of a bicycling milestone matches plannerData.isBike,
 * refills the adapter and draws the first one. The schedule and filter callbacks store a new
 * setting on the view model and relaunch loadItineraries.
 */
package quebec.artm.chrono.ui.planner.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import app.analytics.AnalyticsTracker
import app.chrono.support.DisruptionInfoProvider
import app.chrono.support.TimeFormatter
import app.injection.ViewModelFactory
import app.itinerary.Itinerary
import app.itinerary.PlannerFilter
import app.itinerary.PlannerFilterDateTime
import app.map.element.BoundOnElementOnMapRequest
import app.map.element.HideIcon
import app.map.element.MapElements
import app.map.viewmodel.MapViewModel
import app.navigation5.MainNavigator
import app.ui.binding.PlannerSummaryBinding
import base.BaseFragment
import app.meltario.Disruption as TransitAlert
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.PlannerScheduleListener
import planner.ActionPlannerResultSummaryToPlannerResultDetail
import planner.ItineraryClickListener
import planner.PlannerResultSummaryAdapter
import planner.PlannerResultSummaryClickListener
import planner.PlannerResultSummaryFragmentArgs
import planner.PlannerResultSummaryObserver
import planner.PlannerViewModel as PlannerSummaryViewModel
import listeners.MenuClickListener
import quebec.artm.chrono.R
import quebec.artm.chrono.data.planner.PlannerScheduleType
import quebec.artm.chrono.ui.map.MapElementType
import java.util.Calendar

/**
 * The overrides below are the callbacks of the two listener interfaces. The adapter receives this
 * fragment as its listener in onCreate.
 */
class PlannerResultSummaryFragment : BaseFragment(), ItineraryClickListener,
    PlannerScheduleListener {
    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var disruptionsHelper: DisruptionInfoProvider
    lateinit var plannerSummaryViewModel: PlannerSummaryViewModel
    /**
     * Activity-scoped, so the map requests sent from refreshItineraries reach the map view model
     * shared across the activity.
     */
    lateinit var mapViewmodel: MapViewModel
    lateinit var plannerResultSummaryAdapter: PlannerResultSummaryAdapter
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: PlannerSummaryBinding? = null
    /**
     * Observes the view model's messages.
     */
    val loadingObserver = PlannerResultSummaryObserver(this, 0)
    /**
     * Reads the itineraries' current value without subscribing to it, and uses binding!!, so it
     * must run only while the view exists. If the value is null, nothing changes, not even the
     * empty view.
     */
    fun refreshItineraries() {
        var itineraries: ArrayList<Itinerary>? = null
        val list = this.plannerSummaryViewModel.itineraries.value
        if (list != null) {
            itineraries = ArrayList()
            for (itinerary in list) {
                var isTBC = false
               // Stops at the first BICYCLING milestone. For milestones WALK, BICYCLING, BUS,
               // isTBC turns true on the second one and BUS is never checked.
               ja@ for (m in itinerary.milestones) {
                    if (m.mode == "BICYCLING") {
                        isTBC = true
                        break@ja
                    }
                }
                // A route with a bicycling milestone is kept only in bike mode, and a route
                // without one only when isBike is false.
                if (isTBC == this.plannerSummaryViewModel.plannerData.isBike) {
                    itineraries.add(itinerary)
                }
            }
        }
        if (itineraries != null) {
            if (itineraries.isEmpty()) {
                binding!!.emptyView.visibility = View.VISIBLE
            } else {
                binding!!.emptyView.visibility = View.GONE
            }
            // Replaces the whole list and rebinds every row, because no per-item change is
            // computed.
            plannerResultSummaryAdapter.items.clear()
            plannerResultSummaryAdapter.items.addAll(itineraries)
            plannerResultSummaryAdapter.notifyDataSetChanged()
            // An empty result returns here and sends no map requests, so whatever the map last
            // showed stays drawn.
            val itinerary: Itinerary = itineraries.firstOrNull() ?: return
            // The order matters: hide the icon, add the first itinerary's polylines under a fixed
            // element id, then fit the map bounds to polyline elements so the camera frames the
            // route just added.
            mapViewmodel.onMapRequest(HideIcon.instance)
            mapViewmodel.onMapRequest(MapElements.createItinerary(requireContext(), itinerary.polylines, "f901f144-e0e9"))
            mapViewmodel.onMapRequest(BoundOnElementOnMapRequest(MapElementType.POLYLINE, null))
        }
    }

    override fun showDisruptions(disruptions: ArrayList<TransitAlert>) {
        disruptionsHelper.showDisruptions(requireContext(), disruptions)
    }

    /**
     * Navigates the bottom-sheet nav controller to the detail screen, passing the itinerary id as
     * the action's argument.
     */
    override fun openItinerary(id: String) {
        try {
            ActionPlannerResultSummaryToPlannerResultDetail(id).let { navigator.bottomSheetNavController.navigate(it.id, it.arguments) }
        } catch (e: IllegalArgumentException) {
            // Ignored: the action is not available from the current destination
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super . onCreate (savedInstanceState)
        val act = requireActivity()
        mapViewmodel = ViewModelProvider(act, viewModelFactory).get(MapViewModel::class.java)
        // Fragment-scoped, so after recreation the retained view model receives the same planning
        // again in the call below.
        plannerSummaryViewModel = ViewModelProvider(this, viewModelFactory).get(PlannerSummaryViewModel::class.java)
        plannerResultSummaryAdapter = PlannerResultSummaryAdapter(this)
        plannerSummaryViewModel.messages.observe(this, loadingObserver)
        plannerSummaryViewModel.itineraries.observe(this, PlannerResultSummaryObserver (this, 1 ))
        val args = arguments
        val safeArgs = args?.let { PlannerResultSummaryFragmentArgs.fromBundle(it) }
        safeArgs?.let  { plannerSummaryViewModel.requestPlanning(it.planning) }
        // The navigator is injected, so it must be set before this line runs.
        navigator.navigationEvents.observe(this, PlannerResultSummaryObserver (this, 2 ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_planner_result_summary, container, false)
        binding = DataBindingUtil.bind(view)
        binding!!.recyclerView.apply {

            setLayoutManager ( LinearLayoutManager (context) )

            setAdapter (this@PlannerResultSummaryFragment.plannerResultSummaryAdapter)
        }
            // Unlike the three subscriptions in onCreate, this one uses the view lifecycle: it is
            // added for each new view and dropped when the view is destroyed.
            plannerSummaryViewModel.loading.observe(viewLifecycleOwner,PlannerResultSummaryObserver (this, 3 ))
        return binding!!.root
    }

    override fun onDestroyView () {
        super . onDestroyView ()

        binding =  null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each button gets its own listener, told apart only by the integer passed in: 0 for the
        // location container, 1 for transport and 2 for refresh.
        binding!!.locationContainer.container.setOnClickListener(PlannerResultSummaryClickListener (this, 0 ))
        binding!!.locationContainer.transportButton.setOnClickListener(PlannerResultSummaryClickListener (this, 1 ))
        binding!!.locationContainer.refreshButton.setOnClickListener(PlannerResultSummaryClickListener (this, 2 ))
        // Preselects the chip from plannerData.isBike. Because this happens before the change
        // listener is attached, the initial check does not trigger it.
        val checkIndex = if (plannerSummaryViewModel.plannerData.isBike) R.id.bike_chip else R.id.transport_chip

        binding!!.chipGroup.check(checkIndex)

        binding!!.chipGroup.setOnCheckedChangeListener(MenuClickListener(this, 27 ))
        // Fills the list from whatever itineraries the view model already holds when the view is
        // created.
        refreshItineraries()
    }

    override fun onScheduleChanged(plannerType: PlannerScheduleType, time: Calendar) {
        // The new schedule is stored before the reload below, so loadItineraries sees it.
        plannerSummaryViewModel.schedule = PlannerFilterDateTime(plannerType, time)
        when (plannerType) {
            PlannerScheduleType.LEAVE_AT -> plannerSummaryViewModel.analytics.let {
                (it.analyticService as AnalyticsTracker).logEvent(AnalyticsEvent.PLANNER_TIME_OVERRIDE,
                    AnalyticParameter(AnalyticParameterKey.TYPE, "depart"))
            }
            PlannerScheduleType.ARRIVE_AT -> plannerSummaryViewModel.analytics.let {
                (it.analyticService as AnalyticsTracker).logEvent(AnalyticsEvent.PLANNER_TIME_OVERRIDE,
                    AnalyticParameter(AnalyticParameterKey.TYPE, "arrivee"))
            }
        }
        // The reload runs in the view model's coroutine scope, and the date text below is updated
        // immediately, without waiting for the results.
        plannerSummaryViewModel.launch { plannerSummaryViewModel.loadItineraries() }
        val schedule: PlannerFilterDateTime = plannerSummaryViewModel.schedule
        val dateTime: Calendar = schedule.dateTime
        val dateTimeScheduled = when (schedule.plannerScheduleType) {
            // A leave time already past shows the leave-now text. For example, choosing 08:00 at
            // 09:15 shows "leave now", while an arrive-at time is always shown with its hour and
            // date.
            PlannerScheduleType.LEAVE_AT ->  if (dateTime.before(Calendar.getInstance())) getString(R.string.leave_now) else getString(R.string.leave_at_value, TimeFormatter.formatHourMinute(requireContext(), dateTime.time.time), TimeFormatter.formatWeekdayDayMonth(requireContext(), dateTime))
            PlannerScheduleType.ARRIVE_AT ->   getString(R.string.arrive_at_value, TimeFormatter.formatHourMinute(requireContext(), dateTime.time.time), TimeFormatter.formatWeekdayDayMonth(requireContext(), dateTime))
        }
        binding!!.locationContainer.dateText.text = dateTimeScheduled
        // The spoken description is built by passing the visible text through
        // replaceDayAndMonthNames.
        binding!!.locationContainer.dateText.contentDescription = TimeFormatter.replaceDayAndMonthNames(requireContext(), dateTimeScheduled)
    }

    /**
     * Stores the chosen transport filter and reloads the itineraries, in the same way the schedule
     * change does.
     */
    override fun onResultSelected(plannerFilterTransport: PlannerFilter) {
        plannerSummaryViewModel.displayOptions = plannerFilterTransport
        plannerSummaryViewModel.launch { plannerSummaryViewModel.loadItineraries() }
    }

    companion object {
        val initialIndex = 0
    }
}
