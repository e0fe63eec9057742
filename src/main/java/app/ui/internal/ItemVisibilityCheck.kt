/*
 * Answers a visibility query by asking the owner, passing the event the ref holds at the moment of
 * the call.
 */
package app.ui.internal

import kotlin.jvm.internal.Ref
import layout.VisibilityCheck

class ItemVisibilityCheck(
    val outer: ItemVisibilityOwner,
    val elementRef: Ref.ObjectRef<AnalyticsEvent>,
    val index: Int,
) : VisibilityCheck {

    override fun isVisible(): Boolean {
        return outer.isItemVisible(elementRef.element, index)
    }
}
