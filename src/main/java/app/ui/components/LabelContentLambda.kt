package app.ui.components

import bi.w_2
import app.card.ui.AppUtils
import v2.l0_2

class LabelContentLambda(
    val text: String,
    val modifier: n1.o_2,
    val maxLines: Long,
    val minLines: Long,
    val backgroundColor: Long,
    val size: l0_2?,
    val changed: Int,
    val changedFlags: Long,
    val bigColor: Int,
    val sdf: Int,
    val hint: String?,
    val mm: Int,
    val inter: Int,
    val intl: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Forwards every stored argument unchanged except mm, which gets bit 0 forced; inter passes
     * through w_2.z0 without the extra bit, and the changedValue received here is ignored.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changedValue: Int) {
        AppUtils.StyledText(
            text,
            modifier,
            maxLines,
            minLines,
            backgroundColor,
            size,
            changed,
            changedFlags,
            bigColor,
            sdf,
            hint,
            composer,
            w_2.z0(mm or 1),
            w_2.z0(inter),
            intl
        )
    }
}
