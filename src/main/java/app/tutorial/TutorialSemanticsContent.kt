package app.tutorial

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/**
 * Stateless semantics lambda that forwards each receiver to heading().
 */
object TutorialSemanticsContent : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.heading()
    }
}
