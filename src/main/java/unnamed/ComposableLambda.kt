/*
 * Packs one of three composable calls and their captured arguments into a single two-argument
 * function object, and kind chooses which call is made. Each secondary constructor fixes kind and
 * spreads its parameters over the shared first, second, flag, callback, changed and changed1
 * fields. When the runtime invokes it with a Composer and an Int, content casts those fields back
 * to the types the chosen kind expects and forwards them.
 */
package unnamed

import androidx.compose.foundation.layout.LayoutElements
import app.compose.ComposeUtils
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import shared.ApplicationScopeHolder
import toggleoptions.ToggleOption
import toggles.ToggleViews
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ComposableLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val flag: Boolean,
    @JvmField val callback: Function<*>,
    @JvmField val changed: Int,
    @JvmField val changed1: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(
        modifier: Modifier,
        alignment: Alignment,
        propagateMinConstraints: Boolean,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int
    ) : this(1, modifier, alignment, propagateMinConstraints, content, changed, defaults)

    /**
     * Fields are reordered here: onClick goes to first, option to second, onChange to callback,
     * value to changed and the caller's changed to changed1, and content reads them back in the
     * same way for kind 2.
     */
    constructor(
        flag: Boolean,
        value: Int,
        option: ToggleOption,
        onClick: Function0<*>,
        onChange: Function1<*, *>,
        changed: Int
    ) : this(2, onClick, option, flag, onChange, value, changed)

    constructor(
        visible: Boolean,
        onDismiss: Function0<*>,
        alignment: Alignment,
        content: Function2<*, *, *>,
        changed: Int,
        defaults: Int
    ) : this(0, onDismiss, alignment, visible, content, changed, defaults)

    fun content(composer: Composer, flags: Int) {
        // Kinds 0 and 1 set bit 1 of changed, pass it through updateChangedFlags and hand over
        // changed1 unchanged, so changed = 4 becomes updateChangedFlags(5). Any other kind,
        // including 2, calls toggleRow with changed as a plain value and builds the flags from
        // changed1 instead.
        when (kind) {
            0 -> ApplicationScopeHolder.scaleInOverlay(
                flag,
                first as Function0<*>,
                second as Alignment,
                callback as Function2<*, *, *>,
                composer,
                ComposeUtils.updateChangedFlags(changed or 1),
                changed1
            )

            1 -> LayoutElements.boxWithConstraints(
                first as Modifier,
                second as Alignment,
                flag,
                callback as Function3<*, *, *, *>,
                composer,
                ComposeUtils.updateChangedFlags(changed or 1),
                changed1
            )

            else -> ToggleViews.toggleRow(
                flag,
                changed,
                second as ToggleOption,
                first as Function0<*>,
                callback as Function1<*, *>,
                composer,
                ComposeUtils.updateChangedFlags(changed1 or 1)
            )
        }
    }

    /**
     * The second argument is unboxed from any Number, and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        content(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
