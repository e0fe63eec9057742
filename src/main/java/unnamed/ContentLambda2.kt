package unnamed

import androidx.compose.runtime.Composer
import a1.u_2
import bi.w_2
import kotlin.jvm.internal.Lambda
import u0.ContentHost

class ContentLambda2(
    val content: (Composer, Int) -> Unit,
    val changedFlags: Int,
    val caseId: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, changed: Int) {
        // Case 0 may return without calling content; every other caseId forwards to ContentHost
        // with the lowest flag bit forced on.
        when (caseId) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as u_2
                    if (composerImpl.C()) {
                        composerImpl.R()
                        return
                    }
                }
                // The caller's changed value is not used here, e.g. 0x1C00 shr 9 = 0xE, masked
                // stays 0xE.
                content(composer, (changedFlags shr 9) and 0xe)
            }
            else -> ContentHost.content(content, composer, w_2.z0(changedFlags or 1))
        }
    }
}
