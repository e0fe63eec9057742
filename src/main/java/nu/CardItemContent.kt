package nu

import androidx.compose.runtime.Composer

import androidx.compose.foundation.lazy.LazyItemScope

internal object CardItemContent : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // The header is drawn unless changed masked with 0x51 equals 16 and the composer is skipping.
        if ((changed and 0x51 != 16 || !composer.skipping)) FilterScreens.FilterHeader(
            null, composer, 0, 1
        )
        else composer.skipToGroupEnd()
    }
}
