package app.ui.components

import androidx.compose.runtime.updateChangedFlags
import app.card.ui.AppUtils
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.theme.AppTheme
import androidx.compose.ui.unit.sp

/**
 * Text content selected by [option]: 0 shows the error message, 1 and any other value
 * show [text] in one of two theme colors.
 */
class StringContentLambda(
    val text: String,
    val changed: Int,
    val option: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changedValue: Int) {
        when (option) {
            // Passes the stored changed with bit 0 forced on through updateChangedFlags; the changedValue
            // received here is not used in this branch.
            0 -> AppUtils.showErrorMessage(
                updateChangedFlags(changed or 1),
                composer,
                text
            )
            1 -> {
                // Nothing changed and skipping is allowed
                if ((changedValue and 0xb) == 2) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Branches 1 and else use the same size and flags and differ only in the color
                // source.
                val fontSize = 16.sp
                val color = MaterialTheme.colorScheme.w
                // Keeps bits 1–3 of changed and sets 0xc00; the next argument, 3072, is the same
                // value, 0xc00.
                Text(
                    text, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                    composer, changed and 0xe or 0xc00, 3072, 122866
                )
            }
            else -> {
                // Nothing changed and skipping is allowed
                if ((changedValue and 0xb) == 2) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val fontSize = 16.sp
                // The else branch takes secondary from the theme scheme; branch 1 reads w from
                // MaterialTheme instead.
                val color = AppTheme.getColorScheme(MaterialTheme, composer).secondary
                Text(
                    text, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                    composer, changed and 0xe or 0xc00, 3072, 122866
                )
            }
        }
    }
}
