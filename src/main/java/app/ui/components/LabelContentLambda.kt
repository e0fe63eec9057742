package app.ui.components

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.card.ui.AppUtils
import androidx.compose.ui.text.font.FontWeight

class LabelContentLambda(
    val text: String,
    val modifier: Modifier,
    val maxLines: Long,
    val minLines: Long,
    val backgroundColor: Long,
    val size: FontWeight?,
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
     * through updateChangedFlags without the extra bit, and the changedValue received here is ignored.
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
            updateChangedFlags(mm or 1),
            updateChangedFlags(inter),
            intl
        )
    }
}
