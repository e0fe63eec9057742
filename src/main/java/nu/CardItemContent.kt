package nu

import androidx.compose.runtime.Composer
import a1.u_2

import androidx.compose.foundation.lazy.LazyItemScope

internal object CardItemContent : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // The header is drawn unless changed masked with 0x51 equals 16 and C() is true.
        if ((changed and 0x51 != 16 || !(composer as u_2).C())) FilterScreens.FilterHeader(
            null, composer, 0, 1
        )
        else (composer as u_2).R()
    }
}
