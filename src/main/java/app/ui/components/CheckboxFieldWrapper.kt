/*
 * Holds the arguments of one AppUtils.showCheckbox call as a function of a composer and an Int, so
 * the same call can be replayed later.
 */
package app.ui.components

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.card.ui.AppUtils

/**
 * Re-invokes showCheckbox with the stored arguments; errorText gets bit 0 forced through updateChangedFlags,
 * and changedValue is ignored.
 */
class CheckboxFieldWrapper(
    val checked: Int,
    val changed: Int,
    val state: CheckboxState,
    val onStateChanged: (Boolean) -> Unit,
    val modifier: Modifier,
    val errorText: Int,
    val defaultFlags: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changedValue: Int) {
        // Only the composer is supplied at replay time. The other six values stay fixed from
        // construction.
        AppUtils.showCheckbox(
            checked,
            changed,
            state,
            onStateChanged,
            modifier,
            composer,
            updateChangedFlags(errorText or 1),
            defaultFlags
        )
    }
}
