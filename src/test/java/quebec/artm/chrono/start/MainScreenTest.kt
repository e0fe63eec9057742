package quebec.artm.chrono.start

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import androidx.core.os.bundleOf
import quebec.artm.chrono.ticketing.ui.transitfare.main.TransitFareActivity
import quebec.artm.chrono.ui.feed.FeedActivity
import quebec.artm.chrono.ui.account.AccountActivity
import app.config.ConfigKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import android.net.Uri
import android.content.pm.ResolveInfo
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import app.theme.ThemeMode
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.meltario.PlanningAddress
import chrono.artm.quebec.chronoapiclient.data.domain.Planning
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import quebec.artm.chrono.CustomApplication
import quebec.artm.chrono.R
import quebec.artm.chrono.data.DirectionType
import quebec.artm.chrono.account.waitUntil
import quebec.artm.chrono.ui.settings.SettingActivity
import quebec.artm.chrono.ui.main.MainActivity
import quebec.artm.chrono.ui.main.MainFragment
import quebec.artm.chrono.account.offMain

/** The launcher, MainActivity, as the manifest starts it, injected by CustomApplication's graph, on the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest : AppScreen() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() = animationsOffLocationLet()

    @After
    fun closeScreens() {
        // Each screen started here is closed, as the system would: a night-mode change recreates every live one.
        started.forEach { it.pause().stop().destroy() }
    }

    private fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it; waitUntil { true } }

    private fun MainActivity.sheetDestination() = navigator.bottomSheetNavController.currentDestination?.id

    @Test
    fun launchesToTheHomeScreenWithItsTabsAndDrawer() {
        val activity = launch().get()
        assertEquals(MainActivity::class.java.name, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
        assertEquals(R.id.fragment_main, activity.sheetDestination())
        assertTrue(activity.bottomSheetChildFragment is MainFragment)
        assertEquals(R.id.fragment_search_idle, activity.navigator.searchNavController.currentDestination?.id)
        // The drawer's rows: account, bike share, car share, settings, fares and pricing, my fares, card reader, news.
        waitUntil { activity.navAdapterMenu.itemCount == 8 }
    }

    @Test
    fun theDrawersCollectorsEndWithTheScreen() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val menu = controller.get().navAdapterMenu
        controller.pause().stop().destroy()
        assertFalse(menu.isActive)
    }

    @Test
    fun eachDrawerItemOpensItsScreen() {
        val activity = launch().get()
        // The fares and pricing page is the one the backend's configuration names (in French or English, the phone's
        // language), kept by the app at its start (read off the main thread, where the app's own save ends); a browser opens it.
        val prices = listOf("https://chrono.example/titres-et-tarifs", "https://chrono.example/en/fares")
        offMain { activity.configRepository.observeEntry(ConfigKey.TARIFICATION_URL_INFO_FR).first { it != null } }
        prices.forEach { page -> shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }) }
        val menu = activity.findViewById<RecyclerView>(R.id.recycler_navigation_view).laidOut(900, 3000)
        waitUntil { menu.childCount == 8 }
        fun open(title: Int, button: Int? = null): Intent {
            val row = activity.drawerRow(title)
            (if (button != null) row.findViewById<View>(button) else row).performClick()
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            return shadowOf(activity).nextStartedActivity
        }
        assertEquals(AccountActivity::class.java.name, open(R.string.menu_chrono).component!!.className)
        assertEquals(SettingActivity::class.java.name, open(R.string.menu_settings).component!!.className)
        assertTrue(open(R.string.menu_fare_and_pricing).dataString in prices)
        assertEquals(TransitFareActivity::class.java.name, open(R.string.menu_transit_fare).component!!.className)
        assertEquals("quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity", open(R.string.menu_opus).component!!.className)
        assertEquals(FeedActivity::class.java.name, open(R.string.menu_news_feed).component!!.className)
        // The car share's login page, in a custom tab.
        assertEquals("/connect/authorize", open(R.string.menu_meltario_station, R.id.btn_nav_connect).data!!.path)
        // The bike share's login screen, in the bottom sheet.
        activity.drawerRow(R.string.menu_bixi).findViewById<View>(R.id.btn_nav_connect).performClick()
        waitUntil { activity.sheetDestination() == R.id.fragment_bixi_auth }
    }

    /** A tap on a widget's row starts the main screen anew (the row's intent clears the task) with the row's extras. */
    private fun coldStart(vararg extras: Pair<String, Any?>) =
        launch(Intent(app, MainActivity::class.java).putExtras(bundleOf(*extras)))

    @Test
    fun aStopRowOfTheWidgetOpensTheStopsTimetableOnAColdStart() {
        val activity = coldStart("KEY_EXTRA_GO_TO" to "SCHEDULES", "KEY_EXTRA_ROUTE_ID" to 42L, "KEY_EXTRA_GTFS_ROUTE_ID" to "42",
            "KEY_EXTRA_ROUTE_SHORT_NAME" to "42", "KEY_EXTRA_STOP_CODE" to "51001", "KEY_EXTRA_STOP_ID" to 100L,
            "KEY_EXTRA_GTFS_STOP_ID" to "S100", "KEY_EXTRA_AGENCY_ID" to 3L, "KEY_EXTRA_DIRECTION_TYPE" to "1").get()
        assertEquals(R.id.fragment_stop_schedule, activity.sheetDestination())
        val args = activity.navigator.bottomSheetNavController.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("42", "S100", "51001"), listOf(args.getString("gtfsRouteId"), args.getString("gtfsStopId"), args.getString("stopCode")))
        assertEquals(DirectionType.INBOUND, args.get("directionType"))
    }

    @Test
    fun aBikeStationRowOfTheWidgetOpensTheStationOnAColdStart() {
        val activity = coldStart("KEY_EXTRA_GO_TO" to "BIXI", "KEY_EXTRA_STATION_ID" to "station-7").get()
        assertEquals(R.id.fragment_vehicle_sharing_detail, activity.sheetDestination())
        assertEquals("station-7", activity.navigator.bottomSheetNavController.currentBackStackEntry!!.arguments!!.getString("stationId"))
    }

    @Test
    fun opensThePlannerFromTheExtrasThatThePlannerLauncherSends() {
        fun planner(planning: Planning) = arrayOf("KEY_EXTRA_GO_TO" to "VALUE_EXTRA_GO_PLANNER", "main_activity_for_planning" to planning)
        val planning = Planning(PlanningAddress("1 Rue A", 45.50, -73.57, "A"), PlanningAddress("2 Rue B", 45.52, -73.58, "B"))
        // With no main screen left in the task, the launcher's intent starts a new one (the search bar's view is in place in onCreate).
        val controller = coldStart(*planner(planning))
        val activity = controller.get()
        waitUntil { activity.sheetDestination() == R.id.fragment_planner_result_summary }
        assertEquals(R.id.fragment_planner_toolbar, activity.navigator.searchNavController.currentDestination?.id)
        assertEquals(planning, activity.searchViewModel.planning)
        // The running main screen (singleTask) gets the next one.
        val next = Planning(null, PlanningAddress("3 Rue C", 45.53, -73.59, "C"))
        controller.newIntent(Intent(app, MainActivity::class.java).putExtras(bundleOf(*planner(next))))
        waitUntil { activity.searchViewModel.planning.destination?.name == "C" && activity.sheetDestination() == R.id.fragment_planner_result_summary }
    }

    @Test
    fun showsTheOfflineBannerWhileTheNetworkIsDown() {
        val activity = launch().get()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(connectivity)
        val online = connectivity.activeNetworkInfo
        // The receiver MainActivity registers posts the change on the graph's event bus, which the screen hears.
        network.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { activity.connectivityBanner?.isShownOrQueued == true }
        assertEquals(app.getString(R.string.no_connectivity_banner),
            activity.connectivityBanner!!.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        network.setActiveNetworkInfo(online)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { activity.connectivityBanner?.isShownOrQueued == false }
    }

    @Test
    fun leavesOnTheSecondBackWhileTheToastShows() {
        val activity = launch().get()
        waitUntil { activity.isOnMainTab() }
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.double_back_exit), ShadowToast.getTextOfLatestToast())
        // The system tells the toast's callbacks that it is on screen (Robolectric's toast doesn't).
        @Suppress("UNCHECKED_CAST")
        (Toast::class.java.getDeclaredField("mCallbacks").apply { isAccessible = true }.get(ShadowToast.getLatestToast()) as List<Toast.Callback>)
            .forEach { it.onToastShown() }
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDarkModeChosenInTheSettingsRestartsTheMainScreenOnLeaving() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().also { started += it }.get()
        // The user picks the dark theme: it is saved and applied, and the settings screen opens again in it.
        val spinner = settings.findViewById<Spinner>(R.id.dark_mode_spinner)
        spinner.setSelection(ThemeMode.DARK_MODE.ordinal, false)
        spinner.onItemSelectedListener!!.onItemSelected(spinner, View(app), ThemeMode.DARK_MODE.ordinal, 0)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val again = shadowOf(settings).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, again.component!!.className)
        // Leaving it, the main screen starts over in the new theme.
        val reopened = Robolectric.buildActivity(SettingActivity::class.java, again).setup().also { started += it }.get()
        reopened.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(reopened).nextStartedActivity.component!!.className)
        assertTrue(reopened.isFinishing)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun aServiceAlertPushIsPostedAndOpensTheMainScreen() {
        // Firebase hands its messages to the service that the manifest registers for its event.
        val name = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo.name
        val service = Robolectric.buildService(Class.forName(name).asSubclass(FirebaseMessagingService::class.java)).create().get()
        service.onMessageReceived(RemoteMessage.Builder(app.packageName).setData(mapOf("type" to "TYPE_ALERTE", "titre" to "Ligne 1", "message" to "Service interrompu")).build())
        val manager = app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Ligne 1", posted.extras.getString("android.title"))
        assertEquals(app.getString(R.string.channel_name), manager.getNotificationChannel(posted.channelId).name)
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
