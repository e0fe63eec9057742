/*
 * A semantics block that marks its receiver as a heading; CheckboxFieldContent applies it to its
 * label.
 */
package app.ui.components

import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.heading()
    }
}
