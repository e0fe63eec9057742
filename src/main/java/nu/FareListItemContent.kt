/*
 * Renders one lazy list row by passing fares[index] and both click callbacks to FilterOptionRow.
 * The row is skipped when the flags show that neither scope nor index changed and the composer is
 * skipping.
 */
package nu

import androidx.compose.runtime.Composer

import androidx.compose.foundation.lazy.LazyItemScope

import filters.OptionDataModel

internal class FareListItemContent(
    private val fares: List<OptionDataModel>,
    private val stateFlags: Int,
    private val onFareClick: (OptionDataModel) -> Unit,
    private val onInfoClick: (OptionDataModel) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer,  changed: Int) {
        var dirty = changed
        // When the scope bits (0xe) are unset, changed(scope) picks 4 or 2. The index bits (0x70) are
        // filled the same way with 32 or 16.
        if (changed and 0xe == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if (changed and 0x70 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With changed 128 and both scope and index unchanged, dirty becomes 128 | 2 | 16 = 146,
        // which matches the mask and allows the skip.
        if (dirty and 0x2db == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An index outside fares throws; stateFlags bits are shifted down into the 0x70 and
            // 0x380 positions.
            FilterOptionRow(fares[index], onFareClick, onInfoClick, composer,
                ((dirty and 0xe) shr 3 and 0xe)
                        or (stateFlags shr 3 and 0x70)
                        or (stateFlags shr 9 and 0x380)
            )
        }
    }

}
