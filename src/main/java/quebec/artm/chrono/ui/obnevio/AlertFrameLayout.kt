package quebec.artm.chrono.ui.obnevio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The frame of the main screen's bottom alert. hasAlert says whether an alert is to be shown: the
 * frame shows or hides with it, and HideLayoutBehavior reads it when the bottom sheet moves.
 */
class AlertFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var hasAlert = false
        set(value) {
            field = value
            visibility = if (value) View.VISIBLE else View.GONE
        }
}
