/*
 * Semantics lambda that marks its node as a heading, so screen readers can navigate to it.
 */
package app.ui.pages

import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsConfigurator : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.heading()
    }
}
