/*
 * Holds every argument of one animated enter/exit call so the composition can run it again.
 * Invoking with a composer as the first argument passes the stored values straight back to
 * Visibility.animatedEnterExit.
 */
package app.ui.content

import animationcore.Transition
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import visibility.Visibility

/** Restarts the animated enter/exit content with the captured arguments. */
class ContentLambda(
    @JvmField val transition: Transition<*>,
    @JvmField val visible: Function1<*, *>,
    @JvmField val modifier: Modifier,
    @JvmField val enter: EnterTransition,
    @JvmField val exit: ExitTransition,
    @JvmField val shouldDispose: Function2<*, *, *>,
    @JvmField val content: Function3<*, *, *, *>,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Bit 1 is ORed into the stored changed flags before updateChangedFlags runs. The second
        // invoke argument is ignored, and the result is always Unit.
        Visibility.animatedEnterExit(transition, visible, modifier, enter, exit, shouldDispose, content, composer,
                Visibility.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}
