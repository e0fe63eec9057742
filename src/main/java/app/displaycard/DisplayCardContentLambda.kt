/*
 * Builds the card display as nested composable layers from one class. The theme layer wraps a
 * composable lambda of the screen layer, which in turn wraps one of the content layer, each a new
 * instance with the next kind down. View model and card state are read from the fragment when each
 * layer composes.
 */
package app.displaycard

import androidx.compose.runtime.Composer
import app.cardcontent.CardContent
import app.cardscreen.CardScreen
import app.theme.AppTheme
import androidx.compose.runtime.internal.composableLambda
import quebec.artm.chrono.ticketing.ui.opus.displayCard.DisplayCardFragment

// kind 0 is the card content, kind 1 the card screen around it, any other kind the theme around the screen
class DisplayCardContentLambda(
    val fragment: DisplayCardFragment,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    fun content(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the masked change flags equal 2 and the composer is skipping, the group is
                // closed as it was and nothing below runs; the same check opens each layer.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                CardContent.show(fragment.viewModel, composer, 8)
            }
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                CardScreen.show(
                    fragment.viewModel,
                    fragment.cardState,
                    null,
                    composableLambda(composer, -328647914, true, DisplayCardContentLambda(fragment, 0)),
                    composer,
                    3080,
                    4,
                )
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                AppTheme.themed(
                    false,
                    composableLambda(composer, -1392749761, true, DisplayCardContentLambda(fragment, 1)),
                    composer,
                    48,
                    1,
                )
            }
        }
    }

    override operator fun invoke(p1: Composer, p2: Int) {
        content(p1, p2)
    }
}
