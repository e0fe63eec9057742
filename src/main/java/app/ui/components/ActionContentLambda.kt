package app.ui.components

import bi.w_2
import app.db.ext.AppUtilsKt

class ActionContentLambda(
    val onClick: () -> Unit,
    val modifier: n1.o_2,
    val loading: Float,
    val changedFlags: Int,
    val bigColor: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Re-invokes BackButton with the stored arguments, forcing bit 0 of changedFlags; changed is
     * unused.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        AppUtilsKt.BackButton(
            onClick,
            modifier,
            loading,
            composer,
            w_2.z0(changedFlags or 1),
            bigColor
        )
    }
}
