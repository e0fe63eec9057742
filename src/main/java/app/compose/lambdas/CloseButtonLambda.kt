/*
 * Composable callable for a top app bar's dismiss control, built from TopAppBarData, a close
 * callback and a variant number. Invoking it during composition draws either a TopBarButton
 * wrapping ItemBindingBase(state, 1), or a 24 dp clickable close icon whose tint depends on the
 * header style. Both paths call the same onClose.
 */
package app.compose.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.PriceFormatter
import quebec.artm.chrono.R
import app.theme.AppColors
import app.theme.AppTheme
import app.compose.ComposeUtils
import app.ui.mapping.TopAppBarData
import app.card.ui.AppUtils

// Variant 0 draws the back button when the bar allows going back; any other variant draws the close icon.
class CloseButtonLambda(
    private val state: TopAppBarData,
    private val onClose: () -> Unit,
    private val variant: Int,
) {
    /**
     * Must be called from composition, because it uses remember and reads theme values.
     */
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // With variant 0 and no go-back allowed, nothing is drawn.
                if (state.hasGoBack) {
                    // Keying remember on onClose keeps the same click lambda across recompositions
                    // until a different callback is passed.
                    ComposeUtils.TopBarButton(onClick = remember(onClose) { { onClose() } }) {
                        ItemBindingBase(state, 1)()
                    }
                }
            }

            else -> {
                // Dark headers use the fixed AppColors.colorB, and other headers follow the
                // theme's icon color.
                val colorA = if (state.isDarkHeader) {
                    AppColors.colorB
                } else {
                    AppTheme.getColorScheme(MaterialTheme).iconColor
                }
                Icon(
                    painter = PriceFormatter.painterResource(R.drawable.ic_close),
                    contentDescription = AppUtils.getStringResource(R.string.generic_close),
                    modifier = Modifier
                        .clickable(onClick = remember(onClose) { { onClose() } })
                        .size(24.dp),
                    tint = colorA,
                )
            }
        }
    }
}
