package app.ui.components

import a1.u_2
import bi.w_2
import app.card.ui.AppUtils
import app.ui.lambda2.j7_2
import app.ui.lambda2.s2_2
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
            // Passes the stored changed with bit 0 forced on through w_2.z0; the changedValue
            // received here is not used in this branch.
            0 -> AppUtils.showErrorMessage(
                w_2.z0(changed or 1),
                composer,
                text
            )
            1 -> {
                // Nothing changed and skipping is allowed
                if ((changedValue and 0xb) == 2) {
                    val impl = composer as u_2
                    if (impl.C()) {
                        impl.R()
                        return
                    }
                }
                // Branches 1 and else use the same size and flags and differ only in the color
                // source.
                val fontSize = 16.sp
                val color = s2_2.a(composer).w
                // Keeps bits 1–3 of changed and sets 0xc00; the next argument, 3072, is the same
                // value, 0xc00.
                j7_2.b(
                    text, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                    composer, changed and 0xe or 0xc00, 3072, 122866
                )
            }
            else -> {
                // Nothing changed and skipping is allowed
                if ((changedValue and 0xb) == 2) {
                    val impl = composer as u_2
                    if (impl.C()) {
                        impl.R()
                        return
                    }
                }
                val fontSize = 16.sp
                // The else branch takes secondary from the theme scheme; branch 1 reads w from
                // s2_2.a instead.
                val color = AppTheme.getColorScheme(s2_2.a, composer).secondary
                j7_2.b(
                    text, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                    composer, changed and 0xe or 0xc00, 3072, 122866
                )
            }
        }
    }
}
