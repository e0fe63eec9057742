package unnamed

import androidx.compose.runtime.Composer
import bi.w_2
import kotlin.jvm.internal.Lambda
import w6.ApplicationScopeHolder

class FlagContentLambda(
    val enabled: Boolean,
    val selected: Boolean,
    val header: () -> Unit,
    val content: (Composer, Int) -> Unit,
    val changedFlags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The changed argument is ignored; the stored flags are forwarded with their lowest bit set.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        ApplicationScopeHolder.flagContent(enabled, selected, header, content, composer, w_2.z0(changedFlags or 1))
    }
}
