/*
 * Hosts a navigation activity, giving NavHostActivity its layout, view model and injected
 * navigation task. On creation it reads the tutorial flag once and opens the pay tutorial page
 * when the flag is set, then resets navigation. Both navigation calls are skipped if the provided
 * task is not a NavigationHandler.
 */
package quebec.artm.chrono.ticketing.ui.opus.main

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.navigation2.NavigationHandler
import app.binding.adapters.NavHostActivity
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.navigation.NavTask as NavigationTask
import app.ui.mapping.OpusNavigationViewModel
import quebec.artm.chrono.R
import app.params.TutorialFlagReader

class OpusActivity : NavHostActivity() {

    override val viewModel: OpusNavigationViewModel
            by lazy { ViewModelProvider(this)[OpusNavigationViewModel::class.java] }

    override val layoutId: Int get() = R.layout.activity_opus

    @Inject
    lateinit var navigator: Provider<NavigationTask>
    override val navigatorProvider: Provider<NavigationTask> get() = navigator

    @Inject
    lateinit var injectedDependency: TutorialFlagReader
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks the main thread until the flag flow emits its first value, so the tutorial
        // decision is made before onCreate returns.
        runBlocking {
            if (injectedDependency.shouldShowTutorial.first()) {
                (navigator.get() as? NavigationHandler)?.navigateToPayTutorialPage()
            }
        }

        (navigator.get() as? NavigationHandler)?.let { navigationHandler ->
            navigationHandler.resetNavigation()
        }
    }
}
