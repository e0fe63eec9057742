package unnamed

import a1.q_2
import bi.w_2
import kotlin.jvm.internal.Lambda
import w6.ApplicationScopeHolder

class FlagContentLambda(
    val enabled: Boolean,
    val selected: Boolean,
    val header: () -> Unit,
    val content: (q_2, Int) -> Unit,
    val changedFlags: Int
) : Lambda<Unit>(2), (q_2, Int) -> Unit {

    /**
     * The changed argument is ignored; the stored flags are forwarded with their lowest bit set.
     */
    override operator fun invoke(composer: q_2, changed: Int) {
        ApplicationScopeHolder.flagContent(enabled, selected, header, content, composer, w_2.z0(changedFlags or 1))
    }
}
