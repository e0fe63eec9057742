/*
 * Stores the arguments of one AppUtilsKt.BackButton call so the call can be replayed with whatever
 * composer is passed to invoke.
 */
package app.ui.components

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.db.ext.AppUtilsKt

class ActionContentLambda(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val loading: Float,
    val changedFlags: Int,
    val bigColor: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The changed value received here is ignored, and changedFlags gets bit 0 forced on, so 0
        // becomes 1.
        AppUtilsKt.BackButton(
            onClick,
            modifier,
            loading,
            composer,
            updateChangedFlags(changedFlags or 1),
            bigColor
        )
    }
}
