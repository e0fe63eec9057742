/*
 * An empty composable that emits nothing. When bits 0-1 of changed equal 0b10 and the composer is
 * skipping, it skips to the group end.
 */
package app.ui.lambda2

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import runtime.ComposerImpl

object EmptyComposableLambda : Lambda<kotlin.Unit>(2), Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b11) != 0b10 || !(composer as ComposerImpl).skipping
        ) {
            // No-op
        } else composer.skipToGroupEnd()
    }
}
