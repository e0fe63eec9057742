/*
 * Hosts the main map screen and coordinates its view models, its two navigation hosts (search and
 * bottom sheet), the side drawer, the map marker sources and the card-marker switches. It also
 * routes launch and new intents to screens or to the Meltario login. onCreate obtains every view
 * model through viewModelFactory, inflates the binding, hands both NavControllers to navigator and
 * registers the observers; onStart and onStop then start and stop marker collection, realtime
 * polling, location updates and the event bus, while onResume and onPause register and unregister
 * the connectivity receiver. Coroutines launched on the activity itself run on the main thread
 * under activityJob until onDestroy, and back presses pass through a chain of handlers before the
 * app exits.
 */
package quebec.artm.chrono.ui.main

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import chrono.artm.quebec.chronoapiclient.data.rest.response.SupportAgencyArrayResponse
import chrono.artm.quebec.chronoutils.receivers.ConnectivityReceiver

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.appbar.AppBarLayout

import app.analytics.AnalyticParameter
import app.analytics.AnalyticParameterKey
import app.analytics.AnalyticsEvent

import app.api.ChronoApi

import data.DbLoadingEvent as AppStatus
import data.StartupEvent as AppStatusIdle
import appstatus.AppStatusTracker

import com.google.android.material.snackbar.Snackbar

import base.BaseFragment
import base.BaseViewModelActivity

import app.ui.binding.MainActivityBinding

import bookmarks.BookmarkViewModel

import obnevio.ObneVioViewModel

import app.alert.ResponseCallback

import app.chrono.AuthRedirectHandler
import app.chrono.ChromeLauncher
import app.chrono.MeltarioAuthenticator
import app.chrono.MeltarioDisconnector

import app.repository.ConfigRepository
import config2.ConfigRepositoryImpl

import app.dashboard.AnnouncementsLoader
import app.dashboard.AuthViewModel
import app.dashboard.SessionManager

import app.schedule2.DirectionConverter

import com.google.common.eventbus.EventBus

import connectivity.ConnectivityListener as MainEventListener

import app.viewmodel.FilterViewModel

import foreground.ForegroundListener

import app.itinerary.PlannerFilter

import listeners.ConnectivityListener
import listeners.ItemSelectionListener
import listeners.PanelListener
import listeners.PlannerScheduleListener
import listeners.ScreenListener
import listeners.Toggleable

import app.location.LOCATION_PERMISSION_REQUEST_CODE
import app.location.LocationHelper
import app.location.MainActivityRef
import app.location.PermissionClickListener

import app.main.MainViewModel as AppViewModel
import app.main.CompleteMeltarioLoginCoroutine
import app.main.FeedAlertIconLambda
import app.main.BookmarkFlowCollectorLambda
import app.main.FetchProfileCoroutine
import app.main.ObserveProfileFlowSuspend
import app.main.RefreshProfileCoroutine
import app.main.DrawerWarmUpListener
import app.main.InitSuspend
import app.main.AndroidUpdateCheckSuspend
import app.main.StartedLifecycleLauncher
import app.main.collectFlow
import app.main.ObserveAppStateSuspend
import app.main.PredictiveDbScheduleLambda
import app.main.HomeViewModel
import app.main.MainAppBarOffsetListener
import app.main.MainMenuClickListener as MainClickListener
import app.main.OpusLauncher
import app.main.MainActivityObserver as MainObserver
import app.main.MainActivityCallback as MainObserverAction
import app.main.MainSwitchViewModel
import mainscreen.ToastCallback

import app.map.element.BaseIconState
import app.map.element.toRemovalEntries
import app.map.element.NoPadding.instance as NoPadding
import app.map.element.RemoveMapElementsRequest
import app.map.element.ResetIcon.instance as ResetIcon
import app.map.element.SelectedMarker.instance as SelectedMarker

import app.map.viewmodel.MapViewModel

import app.map.markers.MeltarioMarkerSource
import app.map.markers.FlexMarkerSource
import app.map.markers.MarkerViewModel
import app.map.markers.RalriVioNearbyFilter

import app.ui.messages.MessageHelper

import analytics.Analytics

import app.navigation5.ContactUsHelper
import app.navigation5.MainNavigator
import app.navigation5.NavDestinationListener
import app.navigation5.NavigationMenuAdapter

import app.nearby.NearbySearchViewModel

import retrofit2.Call

import app.meltario.station.FunctionObserver

import rating.ReviewDialogFragment

import app.realtime.RealtimeUpdater

import app.config.ConfigKey as RemoteConfigKey

import app.review.prompt.ReviewPromptManager
import app.review.prompt.SupportAgencies

import routesearch.RouteSearchViewModel

import app.search.suggestions.SearchViewModel2

import app.chrono.support.ActivityCancelListener
import app.chrono.support.RevealAnimations

import tasks.MenuClickListener

import app.tutorial2.TutorialDialogFragment
import app.tutorial2.TutorialManager

import appstate.ApplicationLifeCycleStateUseCase

import app.card.ui.AppUtils

import java.util.Calendar

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import quebec.artm.chrono.R
import quebec.artm.chrono.data.planner.PlannerScheduleType
import quebec.artm.chrono.ui.NavigationId
import quebec.artm.chrono.ui.tutorial.Tutorial

/**
 * Serves as its own CoroutineScope, so a bare launch inside it runs on the main thread as a child
 * of activityJob. It is also handed as the listener for connectivity, screen, panel and planner
 * callbacks, and as the MainActivityRef for LocationHelper.
 */
class MainActivity @Inject constructor() :
    BaseViewModelActivity<HomeViewModel>(), ConnectivityListener, ScreenListener, ItemSelectionListener,
    MainActivityRef, ForegroundListener, PanelListener, PlannerScheduleListener,
    CoroutineScope {

    /**
     * Assigned by setContentView in onCreate; any method that reads it earlier, such as
     * hideCardMarkers or onBackPressed, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainActivityBinding

    /**
     * onStart sets started to true and restarts polling with the listener and ids it last held;
     * onStop cancels all polling and clears started.
     */
    @Inject
    lateinit var mRealtimeService: RealtimeUpdater
    /**
     * Source of the support-agencies call, which is issued from onCreate and again on
     * reconnection.
     */
    @Inject
    lateinit var mChronoApi: ChronoApi
    /**
     * eventListener is registered on this bus in onStart and unregistered in onStop, so its events
     * reach the activity only while it is started.
     */
    @Inject
    lateinit var mEventBus: EventBus
    @Inject
    lateinit var analyticsHelper: Analytics
    /**
     * checkLatestVersion casts this to ConfigRepositoryImpl, so an injected instance of any other
     * type throws ClassCastException there.
     */
    @Inject
    lateinit var configRepository: ConfigRepository
    /**
     * Supplies both the preferences that hold the update-dialog counter and the currentDialog
     * slot, which keeps at most one tutorial dialog open.
     */
    @Inject
    lateinit var mTutorialManager: TutorialManager
    /**
     * goToHome reads and clears its shouldShow and reviewRequested flags after showing the review
     * dialog.
     */
    @Inject
    lateinit var mReviewManager: ReviewPromptManager

    @Inject
    lateinit var announcementsLoader: AnnouncementsLoader
    /**
     * onCreate overwrites this injected instance with the activity-scoped one from
     * ViewModelProvider, and that replacement is the one bound to the layout and observed.
     */
    @Inject
    lateinit var obneVioViewModel: ObneVioViewModel

    @Inject
    lateinit var authViewModel: AuthViewModel
    /** The name the drawer's bike-share logout (MenuClickListener kind 1) gives [authViewModel]. */
    val bixiAuthProvider get() = authViewModel

    @Inject
    lateinit var navigator: MainNavigator

    @Inject
    lateinit var sessionManager: SessionManager
    /** The name the main screen's coroutines give [sessionManager]. */
    val profileDataProvider get() = sessionManager

    @Inject
    lateinit var appStatusTracker: AppStatusTracker

    @Inject
    lateinit var applicationLifeCycleStateUseCase: ApplicationLifeCycleStateUseCase

    /**
     * Adapter of the drawer's RecyclerView; onCreate gives it OpusLauncher as its click listener,
     * and onDestroy calls its cancel.
     */
    @Inject
    lateinit var navAdapterMenu: NavigationMenuAdapter
    /** The base activity's [mViewModelFactory]. */
    val viewModelFactory get() = mViewModelFactory

    /**
     * These lateinit view models are all obtained in onCreate through ViewModelProvider with
     * viewModelFactory. They are therefore scoped to this activity and, as ViewModelProvider does,
     * they outlive configuration changes.
     */
    lateinit var mainViewModel: MainSwitchViewModel
    lateinit var mapViewModel: MapViewModel
    lateinit var mMainActivityViewModel: HomeViewModel
    lateinit var appViewModel: AppViewModel
    /**
     * Created in onCreate; every use in this class checks it for null before calling it.
     */
    var locationManager: LocationHelper? = null
    lateinit var mSearchRouteViewModel: RouteSearchViewModel
    lateinit var mNearbyRouteViewModel: NearbySearchViewModel
    lateinit var bottomSheetViewModel: BookmarkViewModel
    /** The name the bookmark markers' collector (BookmarkFlowCollectorLambda) gives [bottomSheetViewModel]. */
    val bookmarkMapViewModel get() = bottomSheetViewModel
    lateinit var searchViewModel: SearchViewModel2


    lateinit var flexMapViewModel: FlexMarkerSource
    lateinit var mapMarkerLayerViewModel: FilterViewModel
    lateinit var meltarioStationMapViewModel: MeltarioMarkerSource

    lateinit var ralriVioMapViewModel: RalriVioNearbyFilter
    lateinit var publicTransportMarkerMapViewModel: MarkerViewModel

    /**
     * The support-agencies call currently in flight; it is cancelled before a replacement is
     * issued and again in onDestroy, so at most one of these calls runs at a time.
     */
    var supportAgenciesRequest: Call<SupportAgencyArrayResponse>? = null
    /**
     * Cancelled in onDestroy if set.
     */
    var pendingRequest: Call<*>? = null

    @Inject
    lateinit var contactUsHelper: ContactUsHelper

    /**
     * Kept so that onConnectivityChanged can dismiss the offline banner once the connection
     * returns.
     */
    var connectivityBanner: Snackbar? = null
    /**
     * Created on the first back press that reaches the exit step, then reused by every later one.
     */
    var doubleBackToast: Toast? = null
    var flag = false
    var currentState = 0
    /**
     * Read by onBackPressed: when true, a press at the exit step leaves the activity even though
     * the toast is not seen as showing.
     */
    var backPressArmed = false

    @Inject
    lateinit var chromeLauncher: ChromeLauncher
    /** The name the drawer's warm-up listener (DrawerWarmUpListener) gives [chromeLauncher]. */
    val warmChromeCustomTabUseCase get() = chromeLauncher
    @Inject
    lateinit var meltarioDisconnector: MeltarioDisconnector
    @Inject
    lateinit var authRedirectHandler: AuthRedirectHandler
    @Inject
    lateinit var meltarioAuthenticator: MeltarioAuthenticator
    @Inject
    lateinit var mConnectivityReceiver: ConnectivityReceiver
    /**
     * Injected map of integers keyed by string; goToHome clears every entry.
     */
    @Inject
    lateinit var mFragmentScrollPos: HashMap<String, Int>
    /**
     * Its loaded flag decides whether onCreate and onConnectivityChanged fetch the agencies again.
     */
    @Inject
    lateinit var mSupportAgencies: SupportAgencies

    /**
     * Both hosts are looked up by id in onCreate with hard casts, so a layout without either of
     * them fails there.
     */
    lateinit var searchFragment: NavHostFragment
    lateinit var bottomSheetFragment: NavHostFragment
    /**
     * A single instance built at construction, so the unregister in onStop matches the register in
     * onStart; Guava's EventBus rejects unregistering an object it does not hold.
     */
    val eventListener = MainEventListener(this)
    var flag2 = true

    /**
     * Runs at construction, before any lifecycle callback, and gives the base activity the view
     * model class it works with.
     */
    init {
        initViewModelClass(HomeViewModel::class.java)
    }

    /**
     * Starts as AppStatusIdle.
     */
    var state: AppStatus = AppStatusIdle

    /**
     * Reads the latest and the latest-mandatory version codes once each, then decides whether to
     * show the update dialog. For example, with latest 21710 and mandatory 21700 the update is
     * optional: the dialog appears on the calls where the stored count is 0 or 5 and can be
     * dismissed. With mandatory 21706 it appears on every call and cannot be dismissed. The
     * counter's key ends with the mandatory version, so a new mandatory version starts a new count
     * while a change to the latest version alone does not.
     */
    suspend fun checkLatestVersion() {
        // first() suspends until the flow emits and then takes that single value; a null value
        // means no version is known, and the method returns.
        val newVersion = (configRepository as ConfigRepositoryImpl)
            .observe<Int>(RemoteConfigKey.ANDROID_LATEST_VERSION).first()
        val newVersionMandatory = (configRepository as ConfigRepositoryImpl)
            .observe<Int>(RemoteConfigKey.ANDROID_LATEST_MANDATORY).first()

        // Once the state is saved no dialog can be shown or dismissed; the next start checks again.
        if (newVersion == null || newVersionMandatory == null || supportFragmentManager.isStateSaved)
            return

        // 21705 is the version code of this build
        val isMandatory = 21705 < newVersionMandatory
        val hasNewVersion = 21705 < newVersion
        if (isMandatory || hasNewVersion) {
            val tutorialManager = mTutorialManager
            val appPreferences = tutorialManager.appPreferences
            val seenCount = appPreferences.preferences
                ?.getInt("NEW_VERSION_SEEN_TIME$newVersionMandatory", 0) ?: 0
            // Shown the first and the fifth time, and every time for a mandatory update
            if (seenCount == 0 || seenCount == 5 || isMandatory) {
                // Any tutorial dialog still attached is dismissed first, and the new dialog is
                // then stored as current, so two tutorial dialogs never stack.
                val currentDialog = tutorialManager.currentDialog
                if (currentDialog != null && currentDialog.isAdded) {
                    tutorialManager.currentDialog?.dismiss()
                }
                // A mandatory update gets a dialog the user cannot close.
                val dialog = TutorialDialogFragment.newInstance(
                    Tutorial.VERSION,
                    dismissible = !isMandatory
                )
                dialog.show(supportFragmentManager, "TutorialMenu")
                tutorialManager.currentDialog = dialog
            }
            // The count goes up on every call that finds an update, whether or not the dialog was
            // shown; that is what lets the dialog come back at exactly 0 and 5. apply() writes
            // asynchronously.
            val editor = appPreferences.preferences?.edit()
            val previousCount = appPreferences.preferences
                ?.getInt("NEW_VERSION_SEEN_TIME$newVersionMandatory", 0) ?: 0
            editor?.putInt("NEW_VERSION_SEEN_TIME$newVersionMandatory", previousCount + 1)
            editor?.apply()
        }
    }


    /**
     * Restarts collection for the three filtered marker sources. The public-transport markers then
     * either reload for the last seen viewport or are wiped, depending on whether the route screen
     * or the main screen is showing.
     */
    fun refreshMaps() {
        ralriVioMapViewModel.startCollecting()
        flexMapViewModel.startCollecting()
        meltarioStationMapViewModel.startCollecting()

        val markerViewModel = publicTransportMarkerMapViewModel
        // Listening stays on only on the route screen or the main screen.
        if (markerViewModel.mapNavigator.isRouteOrMainScreen()) {
            markerViewModel.updateListening(true)
            val bounds = markerViewModel.viewport
            if (bounds != null) {
                // The previous load is cancelled before a new one starts, so at most one marker
                // load runs. Nothing reloads until a map area has been seen, since viewport
                // stays null until then.
                markerViewModel.job3?.cancel(null)
                markerViewModel.job3 = markerViewModel.launch {
                    markerViewModel.loadAndShow(bounds)
                }
            }
        } else {
            // Off those screens, listening stops and markerUpdates receives a request to remove
            // every current marker; onCreate observes markerUpdates.
            markerViewModel.updateListening(false)
            // The removal request is built from markers before the list is cleared.
            // Clearing first would leave nothing to remove from the map.
            val removeRequest = RemoveMapElementsRequest(markerViewModel.markers.toRemovalEntries())
            markerViewModel.markers.clear()
            markerViewModel.markerUpdates.value = removeRequest
        }
    }

    /**
     * The first child of the bottom-sheet host; fragments[0] throws IndexOutOfBoundsException
     * while the host has no child yet.
     */
    val bottomSheetChildFragment: Fragment
        get() = this.bottomSheetFragment.childFragmentManager.fragments[0]

    /** The name the map buttons' listener (MainMenuClickListener kinds 0 and 6) gives [goToHome]. */
    fun resetToFavorites() = goToHome()

    /** The name the main screen's observer gives [showAlertFragment]. */
    fun showObneVio(baseFragment: BaseFragment, tag: String) = showAlertFragment(baseFragment, tag)

    /**
     * Adds the fragment rather than replacing one, so repeated calls stack fragments in the alert
     * frame. commit() is asynchronous and throws IllegalStateException once the activity has saved
     * its state.
     */
    fun showAlertFragment(baseFragment: BaseFragment, tag: String) {
        val fragmentManager = this.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.dynamic_alert_fragment_frame_layout, baseFragment, tag)
        transaction.commit()
    }

    /**
     * Reads KEY_EXTRA_GO_TO first; each of the four known values opens its screen and returns. An
     * unknown or missing value falls through to the intent's data, which can only finish a
     * Meltario login.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        val extras = intent.extras ?: return
        val string = extras.getString("KEY_EXTRA_GO_TO")
        if (string != null) {
            when (string) {
                "SCHEDULES" -> {
                    // getLong returns 0 for a missing id, while the string extras below are forced
                    // with !!, so a SCHEDULES intent that lacks any of them throws
                    // NullPointerException.
                    val routeId = extras.getLong("KEY_EXTRA_ROUTE_ID")
                    val stopId = extras.getLong("KEY_EXTRA_STOP_ID")
                    val gtfsRouteId = extras.getString("KEY_EXTRA_GTFS_ROUTE_ID")
                    val gtfsShortName = extras.getString("KEY_EXTRA_ROUTE_SHORT_NAME")
                    val gtfsStopId = extras.getString("KEY_EXTRA_GTFS_STOP_ID")
                    val stopCode = extras.getString("KEY_EXTRA_STOP_CODE")
                    val agencyId = extras.getLong("KEY_EXTRA_AGENCY_ID")
                    val directionValue = extras.getString("KEY_EXTRA_DIRECTION_TYPE")
                    // The direction string is first turned into a numeric value, and that number
                    // is then turned into a direction type.
                    val direction = DirectionConverter.toDirectionType(
                        DirectionConverter.toDirectionValue(directionValue).toInt()
                    )
                    navigator.openStop(
                        routeId,
                        gtfsRouteId!!,
                        gtfsShortName!!,
                        direction,
                        stopId,
                        gtfsStopId!!,
                        stopCode!!,
                        agencyId,
                        1
                    )
                    return
                }
                "VALUE_EXTRA_GO_PLANNER" -> {
                    // When the parcel is missing, nothing opens and the method still returns, so
                    // the intent's data is never examined.
                    val planning = extras.getParcelable<Planning>("main_activity_for_planning")
                    if (planning != null) {
                        // The planning is stored before the toolbar and the result open, because
                        // showPlannerResult reads searchViewModel.planning back.
                        searchViewModel.updatePlanning(planning)
                        navigator.openPlannerToolbar(planning)
                        navigator.showPlannerResult(searchViewModel.planning)
                    }
                    return
                }
                "BIXI" -> {
                    val stationId = extras.getString("KEY_EXTRA_STATION_ID")
                    // A BIXI intent without a station id throws NullPointerException here.
                    navigator.openVehicleStation(stationId!!)
                    return
                }
                "SALE_OUTLETS" -> {
                    navigator.openRalriVioNearby()
                    return
                }
            }
        }
        val data = intent.data
        // Only data whose path equals the Meltario auth path continues the login; other links
        // are ignored.
        if (data != null && data.path == getString(R.string.deeplink_base_meltario_auth_path)) {
            // Runs on the activity scope, so onDestroy cancels a login that has not finished.
            launch {
                CompleteMeltarioLoginCoroutine(this@MainActivity, data).run()
            }
        }
    }

    /**
     * The single path by which map icon states reach mapViewModel; onRequestPermissionsResult uses
     * it.
     */
    fun dispatchMapAction(state: BaseIconState) {
        mapViewModel.onMapRequest(state)
    }

    /**
     * A SupervisorJob, so the failure of one child coroutine does not cancel the others. Once
     * onDestroy cancels it, any later launch on this scope starts already cancelled.
     */
    private val activityJob = SupervisorJob()
    /**
     * A child of activityJob created in each onStart and cancelled in each onStop, so whatever is
     * launched in it runs only while the activity is started.
     */
    private var startedJob: Job? = null

    /**
     * Rebuilt on each access; launch without a job argument therefore becomes a child of
     * activityJob.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + activityJob


    /**
     * Returns false when the panel is already hidden, so callers can tell whether the call did
     * anything. Otherwise it plays a 200 ms reveal animation on the panel root and returns true.
     */
    fun hideCardMarkers(): Boolean {
        if (!isCardMarkersVisible()) {
            return false
        }

        val root = binding.cardMarkersConfig.root
        val animator = RevealAnimations.createRevealAnimator(root, true)
        animator.duration = 200
        animator.start()
        animator.addListener(androidx.appcompat.widget.c_2(root, 13))
        return true
    }


    /**
     * False until navigator has posted a navigation event, because the value is null before then.
     */
    fun isOnMainTab(): Boolean {
        val navigationInfo = this.navigator.navigationEvents.value
        return navigationInfo?.navigationId == NavigationId.MAIN
    }

    fun isCardMarkersVisible(): Boolean {
        return binding.cardMarkersConfig.root.visibility == View.VISIBLE
    }

    /**
     * Resets the map padding, the route search, the nearby search and the stored scroll positions.
     * It may then show the review dialog, switches to the favourites view, logs the screen the
     * user left, and pops the bottom sheet back to fragment_main before showing home.
     */
    fun goToHome() {
        mapViewModel.onMapRequest(NoPadding)
        mSearchRouteViewModel.reset()

        val nearbyViewModel = mNearbyRouteViewModel
        nearbyViewModel.isSearching.set(false)
        nearbyViewModel.searchQuery.set("")
        nearbyViewModel.selectedRoute.value = null
        nearbyViewModel.nearbyRoutes.value?.clear()

        mFragmentScrollPos.clear()

        val reviewManager = mReviewManager
        val fragmentManager = supportFragmentManager
        // After the dialog is shown both flags are cleared, so the prompt shows once and comes
        // back only when something sets shouldShow again.
        if (reviewManager.shouldShow) {
            val reviewDialog = ReviewDialogFragment()
            reviewDialog.hostFragmentManager = fragmentManager
            reviewDialog.show(fragmentManager, "ReviewManager")
            val editor = reviewManager.sharedPreferenceManager.preferences?.edit()
            editor?.putInt("REVIEW_SHOW_VERSION", 21705)
            editor?.apply()
            reviewManager.reviewRequested = false
            reviewManager.shouldShow = false
        }

        mainViewModel.setSwitchState(MainViewModel.SwitchState.FAVORITE_VIEW)

        val navigationInfo = mainViewModel.navigator.navigationEvents.value
        // "NONE" is logged when no navigation event exists yet.
        val screenName = navigationInfo?.navigationId?.name ?: "NONE"
        mainViewModel.analytics.service.logEvent(
            AnalyticsEvent.HOME_CLICK,
            AnalyticParameter(AnalyticParameterKey.SCREEN_ID, screenName)
        )

        // With inclusive false, fragment_main stays on the stack and everything above it is
        // popped. If it is not on the stack, NavController pops nothing.
        navigator.bottomSheetNavController.popBackStack(R.id.fragment_main, false)
        navigator.showHome()
    }

    /** The name the app bar's offset listener gives [navigator]. */
    fun getNavigationViewModel() = navigator

    /** PanelListener's name for [collapseAppBar] (the line search's screens call it). */
    override fun adjustAppBarHeight() = collapseAppBar()

    /**
     * Moves the app bar up by 45 % of the screen height; for a 2000 px screen that is 900 px,
     * giving an offset of -900. The layout must use an AppBarLayout.Behavior or the cast throws,
     * and requestLayout applies the new offset.
     */
    fun collapseAppBar() {
        val appBar = binding.appBar
        val params = appBar.layoutParams as CoordinatorLayout.LayoutParams
        (params.behavior as AppBarLayout.Behavior)
            .setTopAndBottomOffset((getScreenHeight() * 0.45f).toInt() * -1)
        appBar.requestLayout()
    }

    /**
     * Views missing from the current layout are skipped through ?., so this can be called
     * whichever planner views exist.
     */
    fun setPlannerButtonsEnabled(enabled: Boolean) {
        findViewById<View>(R.id.floating_search_bar)?.isEnabled = enabled
        findViewById<View>(R.id.btn_planner_departure)?.isEnabled = enabled
        findViewById<View>(R.id.btn_planner_arrival)?.isEnabled = enabled
        findViewById<View>(R.id.btn_planner_reverse)?.isEnabled = enabled
        findViewById<View>(R.id.btn_planner_search_back)?.isEnabled = enabled
    }

    /**
     * Cancels the previous profile refresh before starting a new one, so onResume and reconnection
     * never run two refreshes at once.
     */
    fun loadMainData() {
        val viewModel = mMainActivityViewModel
        viewModel.refreshJob?.cancel(null)
        viewModel.refreshJob = viewModel.launch {
            RefreshProfileCoroutine(this@MainActivity).run()
        }
    }

    /**
     * Coming back online dismisses the banner, refreshes the profile and fetches the support
     * agencies if they are not loaded; going offline shows a new banner.
     */
    override fun onConnectivityChanged(isConnected: Boolean) {
        if (isConnected) {
            connectivityBanner?.dismiss()
            loadMainData()
            // Fetch the support agencies if they are not loaded yet
            if (!mSupportAgencies.loaded) {
                // The earlier call is cancelled first, so only the newest response reaches
                // ResponseCallback.
                supportAgenciesRequest?.cancel()
                supportAgenciesRequest = mChronoApi.getSupportAgencies()
                supportAgenciesRequest?.enqueue(ResponseCallback(this))
            }
        } else {
            connectivityBanner = MessageHelper.showSnackbar(
                binding.coordinatorLayout,
                R.string.no_connectivity_banner,
                actionDuration = -2,
                withClose = true
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                locationManager?.toggleLocationUpdates(false)
            } else {
                locationManager?.toggleLocationUpdates(true)
            }
        }
    }

    /**
     * Each step that consumes the press returns: drawer, then search screen, then bottom sheet,
     * then card markers, then navigation back. Only on the main tab does it reach the double-press
     * exit. The map padding is reset on every press, including ones a later step consumes.
     */
    override fun onBackPressed() {
        mapViewModel.onMapRequest(NoPadding)
        // Close the side menu if it is open
        val drawerLayout = binding.drawerLayout
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        // Let the search screen handle back first
        val searchHandled = if (this.searchFragment.isVisible) {
            (this.searchFragment.childFragmentManager.fragments[0] as? Toggleable)?.isEnabled
        } else false
        if (searchHandled == true) {
            return
        }
        // Let the bottom sheet handle back next
        if ((bottomSheetChildFragment as? Toggleable)?.isEnabled == true) {
            return
        }
        if (isCardMarkersVisible()) {
            // Only the LiveData is changed; its observer registered in onCreate reacts to the
            // value.
            mapMarkerLayerViewModel.cardMarkersVisible.value = false
            return
        }
        if (!isOnMainTab()) {
            navigator.navigateBack()
            return
        }

        if (doubleBackToast == null) {
            val toast = Toast.makeText(this, R.string.double_back_exit, Toast.LENGTH_SHORT)
            doubleBackToast = toast
            // Toast.addCallback exists only from Android R onward, so older versions get no
            // callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && toast != null) {
                toast.addCallback(ToastCallback(this))
            }
        }
        val toast = doubleBackToast
        val toastView: View? = toast?.view
        // A second back press exits only while the toast is still showing
        if ((toast == null || toastView == null || toastView.windowVisibility != View.VISIBLE) && !backPressArmed) {
            doubleBackToast?.show()
            return
        }
        doubleBackToast?.cancel()
        super.onBackPressed()
    }

    /**
     * Steps run in dependency order: appViewModel first, then the view models, then the binding
     * and the NavControllers, then listeners and observers. handleIntent comes only after
     * navigator and searchViewModel are ready.
     */
    override fun onCreate(bundle: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(bundle)
        // Created first because ObserveAppStateSuspend, the log flush and the predictive schedule
        // below all need it.
        appViewModel = ViewModelProvider(this, viewModelFactory).get(AppViewModel::class.java)
        launch {
            ObserveAppStateSuspend(this@MainActivity)(this)
        }
        val remoteLogger = appViewModel.chronoLog
        // The flush runs on the remote logger's own scope, so it is not tied to activityJob.
        remoteLogger.launch {
            remoteLogger.flush()
        }
        appViewModel.launch {
            PredictiveDbScheduleLambda(appViewModel)(this)
        }

        val isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        if (isGooglePlayServicesAvailable != ConnectionResult.SUCCESS) {
            // Only these four results show the Play services error dialog; every other failure
            // code is ignored. Cancelling the dialog is handled by ActivityCancelListener.
            when (isGooglePlayServicesAvailable) {
                ConnectionResult.SERVICE_MISSING,
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
                ConnectionResult.SERVICE_DISABLED,
                ConnectionResult.SERVICE_INVALID -> {
                    val errorDialog = GoogleApiAvailability.getInstance()
                        .getErrorDialog(this, isGooglePlayServicesAvailable, 0)
                    errorDialog?.setOnCancelListener(ActivityCancelListener(this))
                    errorDialog?.show()
                }
            }
        }

        this.locationManager = LocationHelper(this, this, this)

        // launchWhenStarted suspends the block whenever the lifecycle drops below STARTED.
        lifecycleScope.launchWhenStarted {
            ObserveProfileFlowSuspend(this@MainActivity)(this)
        }
        this.mainViewModel = ViewModelProvider(this, viewModelFactory).get(MainSwitchViewModel::class.java)
        this.mapViewModel = ViewModelProvider(this, viewModelFactory).get(MapViewModel::class.java)
        this.bottomSheetViewModel = ViewModelProvider(this, viewModelFactory).get(BookmarkViewModel::class.java)
        this.flexMapViewModel = ViewModelProvider(this, viewModelFactory).get(FlexMarkerSource::class.java)
        this.meltarioStationMapViewModel =
            ViewModelProvider(this, viewModelFactory).get(MeltarioMarkerSource::class.java)
        this.ralriVioMapViewModel = ViewModelProvider(this, viewModelFactory).get(RalriVioNearbyFilter::class.java)
        this.publicTransportMarkerMapViewModel =
            ViewModelProvider(this, viewModelFactory).get(MarkerViewModel::class.java)

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val appBar = this.binding.appBar
        val appBarParams = appBar.layoutParams as CoordinatorLayout.LayoutParams
        // The app bar takes 87 % of the screen height; on a 2000 px screen that is 1740 px.
        appBarParams.height = (getScreenHeight() * 0.87).toInt()
        appBar.layoutParams = appBarParams
        val dimension = resources.getDimension(R.dimen.bottom_sheet_middle_state_top_margin)
        val statusBarHeight = AppUtils.getStatusBarHeight(this)
        // The listener receives the status bar height and the bottom sheet's middle-state margin,
        // which it uses to interpret offset changes.
        this.binding.appBar.addOnOffsetChangedListener(MainAppBarOffsetListener(this, statusBarHeight, dimension))

        this.mSearchRouteViewModel = ViewModelProvider(this, viewModelFactory).get(RouteSearchViewModel::class.java)
        this.mNearbyRouteViewModel = ViewModelProvider(this, viewModelFactory).get(NearbySearchViewModel::class.java)
        this.mapMarkerLayerViewModel = ViewModelProvider(this, viewModelFactory).get(FilterViewModel::class.java)
        this.obneVioViewModel = ViewModelProvider(this, viewModelFactory).get(ObneVioViewModel::class.java)
        this.searchViewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel2::class.java)
        this.mMainActivityViewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        this.binding.navigationModel = mapMarkerLayerViewModel
        this.binding.bindAlertModel(this.obneVioViewModel)
        // Setting the lifecycle owner lets the bound LiveData refresh the views.
        this.binding.lifecycleOwner = this

        searchFragment = supportFragmentManager.findFragmentById(R.id.nav_host_search_fragment) as NavHostFragment
        bottomSheetFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_bottom_sheet_fragment) as NavHostFragment

        val bottomSheetNav = (supportFragmentManager.findFragmentById(R.id.nav_host_bottom_sheet_fragment)
            as? NavHostFragment)?.findNavController()

        val searchNav = (supportFragmentManager.findFragmentById(R.id.nav_host_search_fragment)
            as? NavHostFragment)?.findNavController()

        val mainNavigator = navigator
        // Both controllers are required; a missing host throws NullPointerException. navigator
        // must hold them before the destination listeners fire and before handleIntent runs.
        val bottomSheetNavController = bottomSheetNav!!
        val searchNavController = searchNav!!
        mainNavigator.bottomSheetNavController = bottomSheetNavController
        mainNavigator.searchNavController = searchNavController
        // The two listeners differ only by their second argument, which tells the bottom-sheet
        // controller (0) apart from the search controller (1).
        bottomSheetNavController.addOnDestinationChangedListener(NavDestinationListener(mainNavigator, 0))
        searchNavController.addOnDestinationChangedListener(NavDestinationListener(mainNavigator, 1))

        // Fetch the support agencies if they are not loaded yet
        if (!mSupportAgencies.loaded) {
            supportAgenciesRequest?.cancel()
            supportAgenciesRequest = mChronoApi.getSupportAgencies()
            supportAgenciesRequest?.enqueue(ResponseCallback(this))
        }

        navAdapterMenu.navigationClickListener = OpusLauncher(this, this)
        findViewById<RecyclerView>(R.id.recycler_navigation_view).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = navAdapterMenu
        }

        launch {
            AndroidUpdateCheckSuspend(this@MainActivity)(this)
        }
        // The card reader's button follows the backend's switch while the screen is started.
        lifecycleScope.launch { StartedLifecycleLauncher(this@MainActivity).launch() }

        binding.bottomSheetContainer.elevation = 1f

        // Handles the launch intent; later intents reach handleIntent through onNewIntent.
        handleIntent(intent)

        this.binding.drawerLayout.addDrawerListener(DrawerWarmUpListener(this))
        // Every map button and card-marker switch shares MainClickListener, and each one is told
        // apart only by its integer argument.
        this.binding.btnZoomIn.setOnClickListener(MainClickListener(this, 0))
        this.binding.btnZoomOut.setOnClickListener(MainClickListener(this, 6))
        this.binding.btnBikeArea.setOnClickListener(MainClickListener(this, 7))
        this.binding.btnBusArea.setOnClickListener(MainClickListener(this, 8))
        this.binding.btnMetroArea.setOnClickListener(MainClickListener(this, 9))
        this.binding.btnTrainArea.setOnClickListener(MainClickListener(this, 10))

        findViewById<SwitchCompat>(R.id.card_markers_switch_bus).setOnClickListener(MainClickListener(this, 11))
        findViewById<SwitchCompat>(R.id.card_markers_switch_metro).setOnClickListener(MainClickListener(this, 12))
        findViewById<SwitchCompat>(R.id.card_markers_switch_train).setOnClickListener(MainClickListener(this, 13))
        findViewById<SwitchCompat>(R.id.card_markers_switch_bixi).setOnClickListener(MainClickListener(this, 14))
        findViewById<SwitchCompat>(R.id.card_markers_switch_meltario_station)
            .setOnClickListener(MainClickListener(this, 1))
        findViewById<SwitchCompat>(R.id.card_markers_switch_sale_point).setOnClickListener(MainClickListener(this, 2))
        findViewById<SwitchCompat>(R.id.card_markers_switch_shuttle).setOnClickListener(MainClickListener(this, 3))
        findViewById<SwitchCompat>(R.id.card_markers_switch_flex).setOnClickListener(MainClickListener(this, 4))
        findViewById<SwitchCompat>(R.id.card_markers_switch_rem).setOnClickListener(MainClickListener(this, 5))

        // Bookmarks load, and their markers are collected, only while the activity is at least
        // started.
        lifecycleScope.launchWhenStarted {
            bottomSheetViewModel.loadBookmarks()
        }
        lifecycleScope.launchWhenStarted {
            BookmarkFlowCollectorLambda(this@MainActivity)(this)
        }

        launch {
            FetchProfileCoroutine(mMainActivityViewModel).run()
        }

        // MainObserver and MainObserverAction are also told apart by an integer, one per observed
        // stream.
        this.obneVioViewModel.alertData.observe(this, MainObserver(this, 3))
        this.mapViewModel.loadingState.observe(this, MainObserver(this, 4))

        lifecycleScope.launchWhenStarted {
            FeedAlertIconLambda(mMainActivityViewModel)(this)
        }

        this.meltarioStationMapViewModel.mapUpdates.observe(this, FunctionObserver(13, MainObserverAction(this, 1)))
        val meltarioViewModel = this.meltarioStationMapViewModel
        // collectMarkers runs on the view model's own scope, not on activityJob, so onDestroy does
        // not cancel it.
        meltarioViewModel.launch {
            meltarioViewModel.collectMarkers()
        }
        this.publicTransportMarkerMapViewModel.markerUpdates
            .observe(this, FunctionObserver(13, MainObserverAction(this, 2)))
        this.flexMapViewModel.mapUpdates.observe(this, FunctionObserver(13, MainObserverAction(this, 3)))
        val flexViewModel = this.flexMapViewModel
        flexViewModel.launch {
            flexViewModel.collectMarkers()
        }

        this.ralriVioMapViewModel.mapUpdates.observe(this, FunctionObserver(13, MainObserverAction(this, 4)))
        val ralriVioViewModel = this.ralriVioMapViewModel
        ralriVioViewModel.launch {
            ralriVioViewModel.collectMarkers()
        }

        this.mapMarkerLayerViewModel.cardMarkersVisible
            .observe(this, FunctionObserver(13, MainObserverAction(this, 5)))
        this.navigator.navigationEvents.observe(this, MainObserver(this, 5))
        this.mMainActivityViewModel.tabLiveData.observe(this, MainObserver(this, 0))
        this.mMainActivityViewModel.loadingState.observe(this, MainObserver(this, 1))
        this.mMainActivityViewModel.messagesState.observe(this, MainObserver(this, 2))
        this.mMainActivityViewModel.displayState.observe(this, FunctionObserver(13, MainObserverAction(this, 0)))

        // "accessibility" is the value of Context.ACCESSIBILITY_SERVICE.
        val accessibilityManager = getSystemService("accessibility") as AccessibilityManager
        val viewModel = mMainActivityViewModel
        val tracker = viewModel.analytics
        // These events are logged on each onCreate, which also covers recreations after
        // configuration changes.
        if (accessibilityManager.isEnabled) {
            tracker.service.logEvent(AnalyticsEvent.ACCESSIBILITY_ACTIVATED)
        } else {
            tracker.service.logEvent(AnalyticsEvent.ACCESSIBILITY_DEACTIVATED)
        }

        val theme = viewModel.sharedPreferenceManager.getDarkMode().name
        tracker.service.logEvent(
            AnalyticsEvent.DARKMODE_DEFAULT,
            AnalyticParameter(AnalyticParameterKey.THEME, theme)
        )
    }

    /**
     * Cancels both pending calls and every coroutine under activityJob. Coroutines launched on
     * view model scopes are not touched.
     */
    override fun onDestroy() {
        super.onDestroy()
        supportAgenciesRequest?.cancel()
        pendingRequest?.cancel()
        activityJob.cancel()
        // The drawer's collectors of the car-share login and the saved partners end with the screen.
        navAdapterMenu.cancel()
    }

    /**
     * The new intent is handled directly; getIntent() keeps returning the intent that first
     * launched the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(mConnectivityReceiver)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are ignored, and an empty result array means the request
        // was interrupted.
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE || grantResults.isEmpty()) {
            return
        }
        // Any value other than PERMISSION_GRANTED takes the denied path and shows
        // a snackbar with a settings action.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // On grant, the map first selects and then resets the location icon, and location
            // updates are toggled.
            val helper = this.locationManager
            if (helper != null) {
                dispatchMapAction(SelectedMarker)
                dispatchMapAction(ResetIcon)

                helper.toggleLocationUpdates(false)
            }
            val helper2 = this.locationManager
            if (helper2 != null) {
                helper2.toggleLocationUpdates(false)
            }
            return
        }
        val helper3: LocationHelper? = this.locationManager
        if (helper3 != null) {
            val listener = PermissionClickListener(helper3, 1)
            // Relies on LocationHelper holding this activity, which holds because onCreate
            // constructs the helper with this.
            val mainActivity = helper3.mActivity as MainActivity
            val layout = mainActivity.binding.coordinatorLayout
            val actionRes: Int? = R.string.settings
            if (layout != null) {
                MessageHelper.showSnackbar(
                    layout,
                    R.string.permission_denied_explanation,
                    actionRes,
                    -2,
                    actionRes == null,
                    null,
                    null,
                    listener
                )
                (layout as View as? EditText)?.requestFocus()
            }
        }
    }

    /**
     * Registers for the legacy CONNECTIVITY_CHANGE broadcast, and refreshes the profile on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        registerReceiver(this.mConnectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        loadMainData()
    }

    /**
     * Builds a fresh child job for this start, then resumes marker collection, realtime polling,
     * location and the event bus; onStop undoes each of these.
     */
    override fun onStart() {
        super.onStart()
        val started = Job(activityJob)
        startedJob = started
        // Runs under startedJob, so onStop cancels it.
        launch(started) {
            InitSuspend(this@MainActivity)(this)
        }
        // The backend's configuration, fetched on each start and kept; a new mandatory version reruns the version check (AndroidUpdateCheckSuspend).
        launch(started) {
            collectFlow(appViewModel)
        }
        this.flexMapViewModel.startCollecting()
        this.ralriVioMapViewModel.startCollecting()

        this.meltarioStationMapViewModel.startCollecting()

        val realTimeUpdaterService = this.mRealtimeService
        realTimeUpdaterService.started = true
        val stopPollingCallback = realTimeUpdaterService.listener
        // Polling resumes only when a listener from an earlier start is still held, reusing the
        // agency, route, stop, direction and trip it last had.
        if (stopPollingCallback != null) {
            realTimeUpdaterService.start(stopPollingCallback, realTimeUpdaterService.agencyId, realTimeUpdaterService.routeId, realTimeUpdaterService.stopId, realTimeUpdaterService.direction, realTimeUpdaterService.tripId)
        }
        val helper: LocationHelper? = this.locationManager
        if (helper != null) {
            helper.toggleLocationUpdates(false)
        }
        this.mEventBus.register(this.eventListener)
    }

    /**
     * Stops everything onStart started, before super.onStop. Location updates are removed only
     * while the helper is requesting them, and MenuClickListener handles the completion.
     */
    override fun onStop() {
        val realTimeUpdaterService = this.mRealtimeService
        realTimeUpdaterService.cancelAll()
        realTimeUpdaterService.started = false
        this.flexMapViewModel.cancelUpdateJob()

        this.ralriVioMapViewModel.cancelUpdateJob()
        this.meltarioStationMapViewModel.cancelUpdateJob()
        val helper: LocationHelper? = this.locationManager
        if (helper != null && helper.requestingUpdates) {
            val locationCallback = helper.mLocationCallback
            val fusedLocationProviderClient = helper.fusedClient
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(MenuClickListener(helper, 3))
        }
        this.mEventBus.unregister(this.eventListener)
        // Cancels InitSuspend and collectFlow from this start; the next onStart builds a new job.
        startedJob?.cancel()
        super.onStop()
    }


    /**
     * No-op: planner schedule changes are not acted on in this activity.
     */
    override fun onScheduleChanged(plannerType: PlannerScheduleType, time: Calendar) {}

    /**
     * No-op: result selections are not acted on in this activity.
     */
    override fun onResultSelected(plannerFilterTransport: PlannerFilter) {}

    companion object
}
