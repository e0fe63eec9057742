/*
 * A base navigation-host activity that inflates the subclass layout and forwards each task from
 * the view model's navigationEvents to the navigator from navigatorProvider. Deep links reach the
 * activity through the first intent and later through onNewIntent. handleIntent pulls out the
 * URI's first path segment and, when one exists, posts an order-summary task through the view
 * model. Up navigation pops the nav host's back stack and finishes the activity when there is
 * nothing left to pop.
 */
package app.binding.adapters

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.navigation.findNavController
import quebec.artm.chrono.R
import app.navigation.DismissAction
import app.navigation.NavTask as NavigationTask
import dagger.android.support.DaggerAppCompatActivity
import app.deeplink.ActivityDependency
import javax.inject.Inject
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

abstract class NavHostActivity : DaggerAppCompatActivity(), CoroutineScope {
    @Inject
    lateinit var activityDependency: ActivityDependency

    abstract val viewModel: BaseViewModel

    @get:LayoutRes
    abstract val layoutId: Int
    abstract val navigatorProvider: Provider<*>
    final override val coroutineContext: CoroutineContext =
        Dispatchers.Main.plus(
            SupervisorJob()
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        // The provided object must be a DismissAction, or the cast throws when a task arrives.
        viewModel.navigationEvents.observe(this) { task: NavigationTask ->
            (navigatorProvider.get() as DismissAction).navigate(task)
        }
        // On first creation, the launching intent goes through the same deep-link handling as later intents.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Coroutines in this activity's own scope are cancelled, while work launched in the view
        // model's scope keeps running.
        coroutineContext.cancelChildren()
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only an intent that carries extras resets the navigation before the deep link is
        // handled.
        if (intent?.extras != null) {
            (navigatorProvider.get() as DismissAction).resetNavigation()
        }
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        // access the deep link URI
        val deepLinkUriString = intent?.data
        // take the first path segment, if any
        val segment = if (deepLinkUriString != null) {
            // For example, a path "/orders/42" yields "orders", and a URI with no path yields
            // null.
            if (deepLinkUriString.pathSegments.size > 0) deepLinkUriString.pathSegments[0] else null
        } else {
            null
        }
        // This runs in the view model's scope, so it follows the view model's lifetime rather than
        // the activity's.
        viewModel.launch {
            // The segment's value itself is unused: any non-null first segment leads to the same
            // orderSummary task.
            segment?.let {
                try {
                    // The task posted here is picked up by the navigationEvents observer in
                    // onCreate, and an IllegalArgumentException from orderSummary is swallowed, so
                    // no navigation happens.
                    viewModel.navigationEvents.value = viewModel.secretDataSource.orderSummary()
                } catch (error: IllegalArgumentException) {
                    // ignored
                }
            }
        }
    }

    final override fun onSupportNavigateUp(): Boolean {
        return navigateUp()
    }

    // Handle Up being pressed
    fun navigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        val navigated = navController.navigateUp()
        // When the back stack has nothing to pop, the activity finishes, and false is still
        // returned.
        if (!navigated) {
            finish()
        }
        return navigated
    }
}
