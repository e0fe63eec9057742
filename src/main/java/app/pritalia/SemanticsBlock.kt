/*
 * Marks a composable's semantics node as a heading for accessibility services.
 */
package app.pritalia

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

val SemanticsBlock: SemanticsPropertyReceiver.() -> Unit = {
    this.heading()
}
