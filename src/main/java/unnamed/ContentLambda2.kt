/*
 * Wraps a composable content function and chooses its behaviour by caseId. In case 0 it calls the
 * content directly unless composition can skip. In every other case it hands the content to
 * ContentHost with the stored flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import u0.ContentHost

class ContentLambda2(
    val content: (Composer, Int) -> Unit,
    val changedFlags: Int,
    val caseId: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The shift and mask move bits 10 to 12 of changedFlags down to bits 1 to 3. For
                // example, 0x600 becomes 3 after the shift and 2 after the mask.
                content(composer, (changedFlags shr 9) and 0xe)
            }
            else -> ContentHost.content(content, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
