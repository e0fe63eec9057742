/*
 * Builds the plate-number entry screen as one centered column: a close button, a warning image, a
 * title and subtitle, the plate text field, then a primary and a secondary button. The screen
 * holds no state of its own. The caller supplies the field's state, the buttons' state and every
 * callback, so validation and navigation happen outside this function. The same onSubmit reaches
 * both the text field and the primary button, and onClose reaches both the top close button and
 * the secondary button. errorState is shared by both bottom buttons, so one value governs them
 * together.
 */
package app.pritalia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.getColorScheme as appColors
import app.ui.components.LoadingState
import app.ui.components.TextFieldState as PlateState
import buttons.CloseButton
import quebec.artm.chrono.R
import widgets.ButtonComposable
import widgets.SecondaryButton
import widgets.TextFieldPlateNumber

@Composable
fun PlateNumberScreen(
    plateState: PlateState,
    errorState: LoadingState,
    onValueChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onClose: () -> Unit
) {
    // The whole layout is wrapped in AppTheme, and the text colours below are read through
    // MaterialTheme.appColors.
    AppTheme {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The close button sits in its own full-width Row, so it stays at the row's start
            // while the column centers every other child.
            Row(modifier = Modifier.fillMaxWidth()) {
                CloseButton(onClose)
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The image has no content description; its semantics come from SemanticsBlock.
            Image(
                painter = painterResource(R.drawable.ic_warning_error),
                contentDescription = null,
                modifier = Modifier.size(100.dp).semantics(properties = SemanticsBlock)
            )
            Spacer(modifier = Modifier.height(18.dp))
            Text(
                text = stringResource(R.string.meltario_get_plate_number_title),
                color = MaterialTheme.appColors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.meltario_get_plate_number_subtitle),
                color = MaterialTheme.appColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The arguments are positional: hint text, the caller's plate state, a 36dp side
            // inset, a true flag, then the change and submit callbacks.
            TextFieldPlateNumber(
                stringResource(R.string.meltario_plate_number_hint),
                plateState,
                Modifier.padding(start = 36.dp, end = 36.dp),
                true,
                onValueChange,
                onSubmit
            )
            Spacer(modifier = Modifier.height(56.dp))
            // This button and the one at 90 take the same errorState, so changing it updates both
            // at once.
            ButtonComposable(
                stringResource(R.string.meltario_flex_unlock_booking_button),
                onClick = onSubmit,
                state = errorState
            )
            Spacer(modifier = Modifier.height(16.dp))
            SecondaryButton(
                stringResource(R.string.generic_close),
                onClick = onClose,
                state = errorState
            )
        }
    }
}
