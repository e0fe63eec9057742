/*
 * Stores every argument for opusFieldRow: a Modifier, optional resource ids and texts for title,
 * message and icon, two callbacks and two LoadingState values. invoke forwards them unchanged,
 * nulls included; this class does not choose between a resource id and its text counterpart.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeUtils
import app.ui.components.LoadingState

class DialogContentLambda(
    private val dialogState: Modifier,
    private val titleRes: Int?,
    private val messageRes: Int?,
    private val titleText: String?,
    private val messageText: String?,
    private val iconRes: Int?,
    private val onPositive: () -> Unit,
    private val onNegative: () -> Unit,
    private val primaryAction: LoadingState,
    private val secondaryAction: LoadingState,
    private val changedFlags: Int,
    private val defaultsFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; the stored flags, with the low bit forced on, are sent
        // instead.
        val updatedChanged = ComposeUtils.updateChangedFlags(changedFlags or 1)
        opusFieldRow(
            dialogState = dialogState,
            titleRes = titleRes,
            messageRes = messageRes,
            titleText = titleText,
            messageText = messageText,
            iconRes = iconRes,
            onPositive = onPositive,
            onNegative = onNegative,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            composer = composer,
            changed = updatedChanged,
            defaultsFlags = defaultsFlags,
        )
    }
}
