/*
 * Stateless composable: a Material 3 icon button whose tap goes straight to the caller's lambda,
 * with no state of its own.
 */
package buttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.getColorScheme
import androidx.compose.material3.MaterialTheme
import quebec.artm.chrono.R

/** The sheets' close icon (the plate-number sheet's top row): a tap runs [onClose]. */
@Composable
fun CloseButton(onClose: () -> Unit) {
    IconButton(onClick = onClose) {
        // The tint follows the app's colour scheme; the content description is what accessibility
        // services read aloud.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.generic_close),
            tint = MaterialTheme.getColorScheme.iconColor,
        )
    }
}
