package quebec.artm.chrono.ui.meltario.flex.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The cars nearby list's dialog (MeltarioFlexViewModel.currentDialog): its title and message, and the
 * answers its buttons run.
 */
data class FlexCarsDialogData(
    val title: String,
    val message: String,
    val onPositiveClick: (() -> Unit)? = null,
    val onNegativeClick: (() -> Unit)? = null,
    val onNeutralClick: (() -> Unit)? = null,
)

/** The dialog over the list, shown while [dialog] is set: a button for each label given. */
@Composable
fun FlexCarsDialog(
    dialog: FlexCarsDialogData?,
    onDismiss: () -> Unit,
    positiveLabel: String?,
    onPositiveClick: () -> Unit,
    negativeLabel: String?,
    onNegativeClick: () -> Unit,
    neutralLabel: String?,
    onNeutralClick: () -> Unit,
) {
    if (dialog == null) return
    Surface(tonalElevation = 6.dp) {
        Column(Modifier.padding(16.dp)) {
            Text(dialog.title)
            Text(dialog.message)
            Row {
                neutralLabel?.let { TextButton(onClick = onNeutralClick) { Text(it) } }
                negativeLabel?.let { TextButton(onClick = onNegativeClick) { Text(it) } }
                positiveLabel?.let { TextButton(onClick = onPositiveClick) { Text(it) } }
            }
        }
    }
}
