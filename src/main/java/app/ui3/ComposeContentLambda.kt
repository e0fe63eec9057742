/*
 * Captures every argument of one ListComposables.scrollableList call, so the same list can be
 * composed again with whatever composer is supplied.
 */
package app.ui3

import gestures.FlingHandler
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import layout.ContentPadding
import layout.ItemArrangement
import lists.ListComposables
import recompose.RecomposeFlags
import runtime.ComposerApi
import androidx.constraintlayout.compose.HorizontalAlign
import ui.UiModifier

internal class ComposeContentLambda(
    val modifier: UiModifier,
    val state: CounterState,
    val contentPadding: ContentPadding,
    val reverseLayout: Boolean,
    val arrangement: ItemArrangement,
    val alignment: HorizontalAlign,
    val flingHandler: FlingHandler,
    val scrollEnabled: Boolean,
    val content: Function1<Any?, Unit>,
    val changed: Int,
    val changedTwo: Int
) : Lambda<Unit>(2), Function2<ComposerApi, Int, Unit> {
    override fun invoke(p1: ComposerApi, p2: Int) {
        // Only the composer comes from the call; the lowest bit of changed is forced on before
        // RecomposeFlags.updateChangedFlags, while changedTwo is passed through as it is.
        ListComposables.scrollableList(modifier, state, contentPadding, reverseLayout, arrangement, alignment, flingHandler, scrollEnabled, content, p1, RecomposeFlags.updateChangedFlags(changed or 0b1), changedTwo)
    }
}
