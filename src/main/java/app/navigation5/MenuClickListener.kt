/*
 * Turns a tap on a navigation drawer entry into its action, picked by the integer given at
 * construction. Every branch reaches the host activity through the adapter's
 * navigationClickListener. Most branches close the drawer first, then start an activity, navigate,
 * log an analytics event or launch a coroutine on the activity. Actions 1, 12 and the default
 * branch leave the drawer open, and 7 and 8 hand everything to launchOpus. Branches that start an
 * activity through the listener's context skip it silently when that context is null.
 */
package app.navigation5

import android.content.Intent
import android.view.View
import app.analytics.AnalyticParameter
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticParameterKey
import app.chrono.support.BookmarkNavigator
import app.dashboard.AuthStatusLambda
import app.main.MeltarioLoginCoroutine
import app.main.LaunchAccountSuspend
import app.main.LogOutMeltarioCoroutine
import kotlinx.coroutines.launch
import quebec.artm.chrono.R
import quebec.artm.chrono.ticketing.ui.transitfare.main.TransitFareActivity
import quebec.artm.chrono.ui.feed.FeedActivity
import quebec.artm.chrono.ui.help.HelpActivity
import quebec.artm.chrono.ui.settings.SettingActivity

/**
 * action selects the menu entry. Values 0 to 12 have their own branches, and any other value falls
 * to else, which starts the Meltario login.
 */
class MenuClickListener(
    private val menuFragment: NavigationMenuAdapter,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                menuFragment.navigationClickListener.let { clicker ->
                    clicker.activity.binding.drawerLayout.closeDrawers()
                    clicker.activity.launch {
                        // The account flow runs as a coroutine on the activity, with that
                        // coroutine's own scope passed to the invoked object.
                        LaunchAccountSuspend(clicker.activity, clicker.context).invoke(this)
                    }
                }
            }
            1 /*BIXI_LOG_OUT*/ -> {
                menuFragment.navigationClickListener.activity.run {
                    analytics.logEvent(AnalyticsEvent.BIXI_LOGOUT)
                    bixiAuthProvider.let { provider ->
                        // Cancel any pending auth job before starting a new one
                        provider.authJob?.cancel(null)
                        // The new job is stored on the provider so that a later logout tap cancels
                        // it before starting another.
                        provider.authJob = provider.launch {
                            AuthStatusLambda(provider).invoke()
                        }
                    }
                }
            }
            2 -> {
                menuFragment.navigationClickListener.activity.let {
                    it.binding.drawerLayout.closeDrawers()

                    // Closes the drawer before the navigator opens the Bixi sign-in flow.
                    it.navigator.navigateToBixiAuth()
                }
            }
            3 /*SETTINGS*/ -> {
                menuFragment.navigationClickListener.let { clicker ->
                    clicker.activity.binding.drawerLayout.closeDrawers()
                    BookmarkNavigator
                    // The settings screen is started from the listener's context, not the
                    // activity, and only when that context is non-null.
                    clicker.context?.let { appcontext ->
                        appcontext.startActivity(Intent(appcontext, SettingActivity::class.java))
                    }
                }
            }
            4 -> {
                menuFragment.navigationClickListener.activity.let {
                    it.binding.drawerLayout.closeDrawers()
                    it.mMainActivityViewModel.getPermanentFareInfo(
                        it,
                        it.binding.rootView
                    )
                }
            }
            5 /*TRANSIT_FARE*/ -> {
                menuFragment.navigationClickListener.let { listener ->
                    listener.activity.binding.drawerLayout.closeDrawers()
                    // Records that the fare screen was opened from the menu button, before the
                    // screen is started.
                    listener.activity.analytics.logEvent(
                        AnalyticsEvent.PAYMENT_ACCESS,
                        AnalyticParameter(AnalyticParameterKey.ACCESS, "menu_button")
                    )
                    BookmarkNavigator
                    listener.context?.let { appcontext ->
                        appcontext.startActivity(Intent(appcontext, TransitFareActivity::class.java))
                    }
                }
            }
            6 -> {
                menuFragment.navigationClickListener.activity.let {
                    it.binding.drawerLayout.closeDrawers()

                    it.analytics.logEvent(AnalyticsEvent.NEARBY_SALES_OUTLET_MENU_SHORTCUT)
                    // The nearby-outlet shortcut is logged as an analytics event before the
                    // navigator opens the nearby view.
                    it.navigator.openRalriVioNearby()
                }
            }
            7 -> {
                // Actions 7 and 8 take the same path and, unlike most entries, don't close the
                // drawer here.
                menuFragment.navigationClickListener.launchOpus()
            }
            8 -> {
                menuFragment.navigationClickListener.launchOpus()
            }
            9 /*NEWSFEED*/ -> {
                menuFragment.navigationClickListener.let { clicker ->
                    clicker.activity.binding.drawerLayout.closeDrawers()
                    BookmarkNavigator
                    clicker.context?.let { appcontext ->
                        appcontext.startActivity(Intent(appcontext, FeedActivity::class.java))
                    }
                    // After opening the feed, the menu's feed icon is switched to its no-alert
                    // drawable and the whole adapter is redrawn so the change shows.
                    clicker.activity.navAdapterMenu.run {
                        newsFeedIcon = R.drawable.ic_feed_no_alert
                        notifyDataSetChanged()
                    }
                }
            }
            10 /*HELP*/-> {
                menuFragment.navigationClickListener.let { clicker ->
                    clicker.activity.binding.drawerLayout.closeDrawers()
                    BookmarkNavigator
                    clicker.context?.let { appcontext ->
                        appcontext.startActivity(Intent(appcontext, HelpActivity::class.java))
                    }
                }
            }
            11 -> {
                menuFragment.navigationClickListener.activity.let {
                    it.binding.drawerLayout.closeDrawers()

                    // Opens the Meltario main screen inside the bottom sheet's navigation graph
                    // rather than as a new activity.
                    it.navigator.bottomSheetNavController.navigate(R.id.fragment_meltario_main)
                }
            }
            // Only action 12 logs out of Meltario. Every action outside 0 to 12 triggers login
            // instead.
            12 -> {
                menuFragment.navigationClickListener.activity.let {
                    // Logout runs as a coroutine in the activity's scope, without closing the
                    // drawer.
                    it.launch {
                        LogOutMeltarioCoroutine(it).run()
                    }
                }
            }
            else -> {
                menuFragment.navigationClickListener.activity.let {
                    // Login likewise runs as a coroutine in the activity's scope and leaves the
                    // drawer open.
                    it.launch {
                        MeltarioLoginCoroutine(it).run()
                    }
                }
            }
        }
    }
}
