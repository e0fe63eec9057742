/*
 * Shows the timetable of one route at one stop in a list and lets the user mark that stop and
 * route as a favorite and set an alert on it. The view model is created in onCreate, initialized
 * from the navigation arguments in onActivityCreated and bound to the inflated layout.
 * onViewCreated then wires the list, its scroll listeners, the LiveData observers and the property
 * callbacks, and onDestroyView unhooks them. Favorite and alert state are found through a
 * FavoritesManager lookup keyed by route description, route id, stop id and direction. Tutorial
 * dialogs answer through onActivityResult with request codes 2 and 3, which rerun toggleFavorite
 * or showCreateAlertDialog.
 */
package quebec.artm.chrono.ui.stopSchedule

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.schedule.StopScheduleAdapter
import base.ErrorHandlingFragment
import app.ui.binding.StopScheduleBinding
import app.injection.ViewModelFactory
import favorites.FavoritesManager
import stopschedule.StopScheduleSheetClick as FragmentViewClickListener
import app.map.viewmodel.MapViewModel
import app.glide.ViewModelHolder
import app.schedule2.StopLineup
import app.navigation5.MainNavigator
import quebec.artm.chrono.R
import quebec.artm.chrono.misc.AlertActionCodes
import quebec.artm.chrono.ui.alert.CreateAlertDialog
import quebec.artm.chrono.ui.tutorial.Tutorial
import app.review.prompt.ScrollEventHolder
import app.ui.messages.MessageHelper
import stopschedule.StopScheduleClickHandler as ScheduleItemClickListener
import stopschedule.StickyHeaderDecoration
import stopschedule.StopScheduleClickListener
import stopschedule.StopScheduleCallback as StopScheduleEventHandler
import stopschedule.preferencesStore
import stopschedule.sharedPreferences
import stopschedule.removeFavorite
import app.review.prompt.SheetScrollListener
import chrono.artm.quebec.chronoapiclient.data.rest.response.PositionResponse
import kotlinx.coroutines.launch
import stopschedule.StopScheduleFragmentArgs
import stopschedule.StopScheduleObserver
import stopschedule.StopSchedulePaginationListener
import stopschedule.StopScheduleRealtimeAction
import stopschedule.StopScheduleViewModel
import app.chrono.support.DisruptionInfoProvider
import app.tutorial2.TutorialDialogFragment
import app.tutorial2.TutorialManager
import javax.inject.Inject

class StopScheduleFragment : ErrorHandlingFragment() {

    /**
     * Created in onCreate and scoped to this fragment, so it must exist before onCreateView binds
     * it to the layout.
     */
    lateinit var stopScheduleViewModel: StopScheduleViewModel
    /**
     * Scoped to the hosting activity, so it is shared with the other screens of that activity
     * rather than owned by this fragment.
     */
    var activityViewModel: MapViewModel? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the many binding!! calls rely on being
     * made inside that window.
     */
    var binding: StopScheduleBinding? = null
    lateinit var mStopScheduleAdapter: StopScheduleAdapter
    /**
     * Set after the first call to showTutorialsIfNeeded, so tutorial counters advance at most once
     * per fragment instance.
     */
    var tutorialsShown = false
    @Inject
    lateinit var navigator: MainNavigator
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built in onViewCreated around the list's LinearLayoutManager and added to the list as a
     * scroll listener.
     */
    var scrollListener: StopSchedulePaginationListener? = null

    var items: ArrayList<List<*>>? = null

    var pendingRows: List<PositionResponse> = emptyList()

    @Inject
    lateinit var mMessageManager: ViewModelHolder

    @Inject
    lateinit var favoriteDataProvider: FavoritesManager

    @Inject
    lateinit var mTutorialManager: TutorialManager

    @Inject
    lateinit var disruptionsHelper: DisruptionInfoProvider

    /**
     * Holds the last alert dialog shown by showCreateAlertDialog.
     */
    var alertDialog: CreateAlertDialog? = null

    @Inject
    lateinit var settingsRepository: ScrollEventHolder

    /**
     * The listener fields further down are initialized when the fragment is constructed, so
     * itemClickListener already exists when this runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MapViewModel::class.java)
        stopScheduleViewModel = ViewModelProvider(this, viewModelFactory).get(StopScheduleViewModel::class.java)

        // Errors are observed with the fragment itself as lifecycle owner, not the view's, so this
        // observer outlives a view that is recreated.
        stopScheduleViewModel.errorData.observe(this, Observer(StopScheduleEventHandler(this, 1)))
        val context = requireContext()
        mStopScheduleAdapter = StopScheduleAdapter(context, itemClickListener)
    }

    /**
     * Runs after onCreateView, which is why binding can be dereferenced here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let { bundle ->
            val args = StopScheduleFragmentArgs.fromBundle(bundle)
            // The current destination of the bottom-sheet nav controller tells where the user came
            // from.
            val destinationId = navigator.bottomSheetNavController.currentDestination?.id
            // True only when that destination is the route screen or the nearby route screen; its
            // negation is passed as the last argument of initialize.
            val isFromRoute = destinationId == R.id.fragment_route || destinationId == R.id.fragment_nearby_route
            stopScheduleViewModel.initialize(
                args.agencyId,
                args.gtfsRouteId,
                args.routeShortName,
                args.directionType,
                args.gtfsStopId,
                args.stopCode,
                args.occurrence,
                !isFromRoute
            )
        }
        // Moves accessibility focus to the title once the screen has been set up.
        binding!!.titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = DataBindingUtil.inflate<StopScheduleBinding>(inflater, R.layout.fragment_stop_schedule, container, false)
        binding = v
        // Needs stopScheduleViewModel, which onCreate has already assigned.
        binding!!.viewModel = stopScheduleViewModel
        // Makes the layout's LiveData bindings follow this fragment's lifecycle.
        binding!!.setLifecycleOwner(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Property change callbacks are not lifecycle-aware, so without removing them the view
        // model would keep calling into this fragment after its view is gone.
        stopScheduleViewModel.selectedRoute.removeOnPropertyChangedCallback(favoriteCheckListener)
        stopScheduleViewModel.favoritesLive.removeOnPropertyChangedCallback(alertCheckListener)
        stopScheduleViewModel.scheduleItemsLive.removeObserver(dialogObserver)
        stopScheduleViewModel.emptyStateLive.removeObserver(hasScheduleObserver)
        stopScheduleViewModel.stopsLive.removeObserver(navigationObserver)
        stopScheduleViewModel.alertsLive.removeObserver(snackbarObserver)
        stopScheduleViewModel.vehiclePositionsLive.removeObservers(this)
        stopScheduleViewModel.disruptionsLive.removeObservers(this)
        if (secondListener != null) {
            requireActivity()
        }
    }

    /**
     * Realtime updates are requested on every start, matching the stop in onStop, so they run only
     * while the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        stopScheduleViewModel.requestRealtime()
        mAnalytics.logScreen("HoraireArret", "Horaire")
    }

    /**
     * Invoking this navigates back and reports true.
     */
    override fun isEnabled(): Boolean {
        navigator.navigateBack()
        return true
    }

    override fun onStop() {
        super.onStop()
        // Stops realtime updates for this view model and clears the cached vehicle positions, so
        // the next onStart refills them from a fresh request.
        stopScheduleViewModel.realtimeService.stop(stopScheduleViewModel)
        stopScheduleViewModel.vehiclePositionsLive.value?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        with(binding!!.scheduleList) {
            layoutManager = linearLayoutManager
            adapter = mStopScheduleAdapter
            // Uses the same layout manager given to the list, so pagination reads the positions
            // the list actually shows.
            scrollListener = StopSchedulePaginationListener(linearLayoutManager, this@StopScheduleFragment)
            with(binding!!.scheduleList) {
                addItemDecoration(
                    StickyHeaderDecoration(
                        binding!!.scheduleList
                    )
                )
            }
            // Two scroll listeners are attached: the pagination listener and a SheetScrollListener
            // that receives this fragment.
            this.addOnScrollListener(scrollListener!!)
            binding!!.scheduleList.addOnScrollListener(SheetScrollListener(this@StopScheduleFragment, 4))
            // LiveData observers use the view's lifecycle owner, so they detach when the view is
            // destroyed and are not duplicated when it is recreated.
            stopScheduleViewModel.selectedStop.observe(this@StopScheduleFragment.getViewLifecycleOwner(), notifyItemObserver)
            // Unlike the LiveData observers, these two callbacks are removed by hand in
            // onDestroyView.
            stopScheduleViewModel.selectedRoute.addOnPropertyChangedCallback(favoriteCheckListener)
            stopScheduleViewModel.favoritesLive.addOnPropertyChangedCallback(alertCheckListener)
            stopScheduleViewModel.scheduleItemsLive.observe(this@StopScheduleFragment.getViewLifecycleOwner(), dialogObserver)
            stopScheduleViewModel.emptyStateLive.observe(this@StopScheduleFragment.getViewLifecycleOwner(), hasScheduleObserver)
            stopScheduleViewModel.stopsLive.observe(this@StopScheduleFragment.getViewLifecycleOwner(), navigationObserver)
            stopScheduleViewModel.messages.observe(this@StopScheduleFragment.getViewLifecycleOwner(), loadingObserver)
            stopScheduleViewModel.alertsLive.observe(this@StopScheduleFragment.getViewLifecycleOwner(), snackbarObserver)
            // StopScheduleObserver instances differ only by the integer passed with this fragment.
            stopScheduleViewModel.hasScheduleLive.observe(
                this@StopScheduleFragment.getViewLifecycleOwner(),
                StopScheduleObserver(this@StopScheduleFragment, 6)
            )
            stopScheduleViewModel.loadingLive.observe(
                this@StopScheduleFragment.getViewLifecycleOwner(),
                StopScheduleObserver(this@StopScheduleFragment, 7)
            )
        }
        // Only the favorite button goes through toggleFavorite; the alert icon and the legend use
        // their own listener classes.
        binding!!.favoriteIconButton.setOnClickListener { toggleFavorite() }
        binding!!.favoriteIcon.setOnClickListener(StopScheduleClickListener(this, 1))

        binding!!.legendIcon.setOnClickListener(FragmentViewClickListener(9, this, view))
        stopScheduleViewModel.vehiclePositionsLive.observe(this.viewLifecycleOwner, mapModeObserver)
        stopScheduleViewModel.disruptionsLive.observe(viewLifecycleOwner, StopScheduleObserver(this, 8))
        mMessageManager.state.observe(viewLifecycleOwner, StopScheduleObserver(this, 9))
    }

    /**
     * The favorite tutorial must have been seen first: until the "favorite" flag is set, a tap
     * shows the tutorial instead of changing the favorite.
     */
    fun toggleFavorite() {
        val preferences = mTutorialManager.preferencesStore.sharedPreferences
        if (preferences != null && preferences.getBoolean("favorite", false)) {
            // Disabled until restoreCheckStates enables it again, which blocks repeated taps while
            // the favorite is being added or removed.
            binding!!.favoriteIconButton.isEnabled = false
            if (binding!!.favoriteIconButton.checked) {
                // Removal runs in a coroutine launched on the view model, while adding is a direct
                // call.
                stopScheduleViewModel.launch { stopScheduleViewModel.removeFavorite() }
            } else {
                stopScheduleViewModel.addFavorite()
            }
            // The check mark is flipped at once, without waiting for the add or remove to finish.
            binding!!.favoriteIconButton.checked = !binding!!.favoriteIconButton.checked
            // Removing the favorite also clears the alert icon, since isAlertActive needs an
            // existing favorite.
            if (!binding!!.favoriteIconButton.checked) binding!!.favoriteIcon.checked = false
        } else {
            val preferencesStore = mTutorialManager.preferencesStore
            val tutorialPreferences = preferencesStore.sharedPreferences
            if (tutorialPreferences == null || !tutorialPreferences.getBoolean("favorite", false)) {
                // Request code 2 brings the user back through onActivityResult into
                // toggleFavorite, which then takes the first branch because the flag below is
                // already set.
                TutorialDialogFragment.newInstance(Tutorial.FAVORITE, this, 2)
                    .show(requireFragmentManager(), "TutorialMenu")
                // SharedPreferences.apply updates the in-memory values at once and writes to disk
                // later, so the rerun of toggleFavorite sees the flag.
                val editor = preferencesStore.sharedPreferences?.edit()
                editor?.putBoolean("favorite", true)
                editor?.apply()
            }
        }
    }

    /**
     * Shows nothing unless a stop, a route, a stop selection and a fragment manager are all
     * present.
     */
    fun showCreateAlertDialog() {
        val stop = stopScheduleViewModel.selectedStop.value
        if (stop !== null) {
            val route = stopScheduleViewModel.selectedRoute.get()
            if (route !== null) {
                val selectedStop = stopScheduleViewModel.stopSelectionLive.get()
                if (selectedStop !== null) {
                    val favoriteKey = stopScheduleViewModel.favoritesLive.get()
                    // Looks up the favorite with the same key as isFavorite, but through the view
                    // model's favoriteProvider.
                    val favorite = stopScheduleViewModel.selectedStop.value?.let { currentStop ->
                        stopScheduleViewModel.selectedRoute.get()?.let { currentRoute ->
                            stopScheduleViewModel.favoriteProvider.findFavoriteByRoute(
                                currentRoute.description ?: "",
                                currentRoute.gtfsRouteId,
                                currentStop.gtfsStopId,
                                currentStop.tripDirection ?: ""
                            )
                        }
                    }
                    val fragmentManager = this.fragmentManager
                    if (fragmentManager !== null) {
                        val origin = CreateAlertDialog.InstanceOrigin.SCHEDULE
                        // When the pair is not a favorite, the lineup gets the id -1L.
                        val id = favorite?.id ?: -1L
                        // Missing direction, color and favorite key become empty strings, and both
                        // list arguments are passed empty.
                        val lineup = StopLineup(
                            id,
                            selectedStop.id,
                            selectedStop.agencyCode,
                            selectedStop.shortName,
                            stop.id,
                            stop.gtfsStopId,
                            stop.code,
                            stop.name,
                            favoriteKey ?: "",
                            stop.tripDirection ?: "",
                            route.id,
                            route.gtfsRouteId,
                            route.routeType.id,
                            route.shortName,
                            route.longName,
                            route.color ?: "",
                            route.textColor,
                            true,
                            false,
                            emptyList(),
                            stop.hasFrequency,
                            emptyList()
                        )
                        // The dialog receives this fragment and the integer 0 along with the
                        // lineup.
                        alertDialog =
                            CreateAlertDialog.newInstance(origin, this, lineup, 0)
                        alertDialog?.show(fragmentManager, "StopScheduleFragment")
                    }
                }
            }
        }
    }

    /**
     * These listeners and observers are fields, so onDestroyView can pass the same instances to
     * the remove calls that onViewCreated used to add them.
     */
    val itemClickListener = ScheduleItemClickListener(this)

    val alertCheckListener = StopScheduleRealtimeAction(this, 0)

    val mapModeObserver = StopScheduleObserver(this, 10)

    val favoriteCheckListener = StopScheduleRealtimeAction(this, 1)

    val notifyItemObserver = StopScheduleObserver(this, 4)

    val navigationObserver = StopScheduleObserver(this, 0)

    val hasScheduleObserver = StopScheduleObserver(this, 5)

    val dialogObserver = StopScheduleObserver(this, 3)

    val snackbarObserver = StopScheduleObserver(this, 1)

    val loadingObserver = StopScheduleObserver(this, 2)

    /**
     * Codes 2 and 3 match the codes passed to the favorite and alert tutorial dialogs, so closing
     * a tutorial continues the action it interrupted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        when (requestCode) {
            3 -> {
                showCreateAlertDialog()
            }
            2 -> {
                toggleFavorite()
            }
            else -> {
                // Result codes are handled only when the pair is still a favorite at the time the
                // result arrives.
                if (requestCode == 1 && isFavorite()
                ) {
                    when (resultCode) {
                        // Result codes are compared with AlertActionCodes ordinals, so reordering
                        // that enum changes which branch runs.
                        AlertActionCodes.CREATE.ordinal -> {
                            MessageHelper.showSnackbarAndFocus(view, R.string.create_alert_confirmation)
                            // Creating an alert checks both icons, because an alert exists only on
                            // a favorite.
                            binding!!.favoriteIcon.checked = true
                            binding!!.favoriteIconButton.checked = true
                        }
                        AlertActionCodes.MODIFY.ordinal -> {
                            MessageHelper.showSnackbarAndFocus(view, R.string.modify_alert_confirmation)
                        }
                        AlertActionCodes.DELETE.ordinal -> {
                            MessageHelper.showSnackbarAndFocus(view, R.string.delete_alert_confirmation)
                            // Deleting an alert unchecks only the alert icon; the pair stays a
                            // favorite.
                            binding!!.favoriteIcon.checked = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when no stop or route is selected yet, and true when the manager finds a
     * favorite for this route, stop and direction.
     */
    fun isFavorite(): Boolean {
        val stop = stopScheduleViewModel.selectedStop.value ?: return false
        val route = stopScheduleViewModel.selectedRoute.get() ?: return false
        return favoriteDataProvider
            .findFavoriteByRoute(
                route.description ?: "",
                route.gtfsRouteId,
                stop.gtfsStopId,
                stop.tripDirection ?: ""
            ) != null
    }

    /**
     * Same lookup as isFavorite, but true only when the favorite exists and its hasNotifications
     * is true; a missing favorite gives false.
     */
    fun isAlertActive(): Boolean {
        val stop = stopScheduleViewModel.selectedStop.value ?: return false
        val route = stopScheduleViewModel.selectedRoute.get() ?: return false
        return favoriteDataProvider
            .findFavoriteByRoute(
                route.description ?: "",
                route.gtfsRouteId,
                stop.gtfsStopId,
                stop.tripDirection ?: ""
            )?.hasNotifications == true
    }

    /**
     * Each tutorial has a counter per schedule id that advances on each visit until its threshold,
     * after which a global flag stops all further counting.
     */
    fun showTutorialsIfNeeded() {
        if (!tutorialsShown) {
            if (this.isFavorite()) {
                val favoriteId = stopScheduleViewModel.getScheduleId()
                val preferencesStore = mTutorialManager.preferencesStore
                val preferences = preferencesStore.sharedPreferences
                if (preferences == null || !preferences.getBoolean("favorite", false)) {
                    // The favorite tutorial appears once a favorite schedule has been opened a few times
                    val favoriteKey = "favorite$favoriteId"
                    val count = preferencesStore.sharedPreferences?.getInt(favoriteKey, 0) ?: 0
                    // Counts go 0 then 1 then 2, so the tutorial shows on the third visit to the
                    // same favorite schedule.
                    if (count > 1) {
                        val editor = preferencesStore.sharedPreferences?.edit()
                        editor?.putBoolean("favorite", true)
                        editor?.apply()
                        // Uses request code 2, the same code toggleFavorite uses, so its result is
                        // routed to toggleFavorite.
                        TutorialDialogFragment.newInstance(Tutorial.FAVORITE, this, 2)
                            .show(requireFragmentManager(), "TutorialMenu")
                    } else {
                        val editor = preferencesStore.sharedPreferences?.edit()
                        editor?.putInt(favoriteKey, count + 1)
                        editor?.apply()
                    }
                }
            }
            // The alert tutorial also requires mapModeLive to be true; a null value counts as
            // false.
            if (this.isAlertActive() && stopScheduleViewModel.mapModeLive.get() == true) {
                val alertId = stopScheduleViewModel.getScheduleId()
                val preferencesStore = mTutorialManager.preferencesStore
                val preferences = preferencesStore.sharedPreferences
                if (preferences == null || !preferences.getBoolean("alert", false)) {
                    val alertKey = "alert$alertId"
                    val count = preferencesStore.sharedPreferences?.getInt(alertKey, 0) ?: 0
                    // Needs a count of 3, so it shows on the fourth counted visit, one later than
                    // the favorite tutorial.
                    if (count > 2) {
                        val editor = preferencesStore.sharedPreferences?.edit()
                        editor?.putBoolean("alert", true)
                        editor?.apply()
                        // Request code 3 makes onActivityResult open the alert dialog when the
                        // tutorial closes.
                        TutorialDialogFragment.newInstance(Tutorial.ALERTS, this, 3)
                            .show(requireFragmentManager(), "TutorialMenu")
                    } else {
                        val editor = preferencesStore.sharedPreferences?.edit()
                        editor?.putInt(alertKey, count + 1)
                        editor?.apply()
                    }
                }
            }
        }
        // Set even when no tutorial was shown, so later calls on this instance do nothing.
        tutorialsShown = true
    }

    /**
     * Reads both check states back from the favorites data and re-enables the button that
     * toggleFavorite disabled.
     */
    fun restoreCheckStates() {
        binding!!.favoriteIconButton.checked = isFavorite()
        binding!!.favoriteIcon.checked = isAlertActive()
        binding!!.favoriteIconButton.isEnabled = true
    }

    /** The map's view model (the activity's), under the name the timetable's observers use. */
    val mapViewmodel: MapViewModel get() = activityViewModel!!

    /**
     * These static wrappers let callers outside the class, such as the observer classes holding
     * this fragment, run the two methods.
     */
    companion object {
        @JvmStatic fun restoreCheckStates(fragment: StopScheduleFragment) = fragment.restoreCheckStates()
        @JvmStatic fun showTutorialsIfNeeded(fragment: StopScheduleFragment) = fragment.showTutorialsIfNeeded()

        val defaultMode = 0
    }
}
