package app.ui.mapping

import app.navigation2.NavigationHandler
import kotlinx.coroutines.flow.first
import quebec.artm.chrono.ticketing.ui.opus.main.OpusActivity

/**
 * Asks whether the tutorial should be shown and passes the answer
 * to the current [NavigationHandler], if there is one.
 */
internal class ShouldShowTutorialLambda(
    private val activity: OpusActivity,
) {

    suspend operator fun invoke(): Unit? {
        val shouldShowTutorial = activity.injectedDependency.shouldShowTutorial.first()
        // The flag has already been read; if the navigator is not a NavigationHandler, its answer is
        // dropped and null returned.
        return (activity.navigatorProvider.get() as? NavigationHandler)
            ?.resetToStart(shouldShowTutorial)
    }
}
