package tutorial

import androidx.compose.runtime.Composer
import app.theme.AppTheme
import app.ui.topbar.OpusTopAppBarScreen
import app.ui.tutorial.TutorialScreen
import androidx.compose.runtime.internal.composableLambda
import quebec.artm.chrono.ticketing.ui.opus.tutorial.TutorialFragment

/**
 * Content of the tutorial fragment: variant 0 draws the tutorial screen, variant 1 wraps it
 * in the top app bar, any other variant wraps the whole in the app theme.
 */
class TutorialContent(
    private val fragment: TutorialFragment,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the composer allows skipping and the change flags report no new input, the previous
        // output of the group is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Each outer variant builds the next inner one, so any variant besides 0 and 1 gives
        // theme, then top bar, then screen.
        when (variant) {
            0 -> TutorialScreen(fragment.viewModel, composer, 8)
            1 -> OpusTopAppBarScreen(
                fragment.viewModel, fragment.topAppBarHandler, null,
                composableLambda(composer, -1647665178, true, TutorialContent(fragment, 0)), composer, 3080, 4
            )
            else -> AppTheme(false,
                composableLambda(composer, 253298077, true,
                    TutorialContent(fragment, 1)
                ), composer, 48, 1)
        }
    }
}
