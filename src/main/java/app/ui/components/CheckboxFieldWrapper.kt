package app.ui.components

import bi.w_2
import app.card.ui.AppUtils

/**
 * Re-invokes showCheckbox with the stored arguments; errorText gets bit 0 forced through w_2.z0,
 * and changedValue is ignored.
 */
class CheckboxFieldWrapper(
    val checked: Int,
    val changed: Int,
    val state: CheckboxState,
    val onStateChanged: (Boolean) -> Unit,
    val modifier: n1.o_2,
    val errorText: Int,
    val defaultFlags: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changedValue: Int) {
        AppUtils.showCheckbox(
            checked,
            changed,
            state,
            onStateChanged,
            modifier,
            composer,
            w_2.z0(errorText or 1),
            defaultFlags
        )
    }
}
