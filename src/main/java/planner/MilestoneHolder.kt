/*
 * Base for milestone chips: holds the inflated view, its context and divider icon, and appends the
 * view to the Flexbox container when constructed, so creation order is display order.
 */
package planner

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.google.android.flexbox.FlexboxLayout
import quebec.artm.chrono.R

abstract class MilestoneHolder(customView: View, containerMilestones: FlexboxLayout) {
    val milestoneView = customView
    val context: Context = customView.context
    val dividerIcon: ImageView = customView.findViewById(R.id.iv_divider)

    init {
        containerMilestones.addView(customView)
    }
}
