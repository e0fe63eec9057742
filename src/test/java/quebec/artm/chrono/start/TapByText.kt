package quebec.artm.chrono.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The shown view reading [text] (a label, a button's or a field's hint), as a user finds it on screen. */
fun View.viewReading(text: String): TextView? {
    if (this is TextView && isShown && (this.text.toString() == text || this.text.isEmpty() && hint?.toString() == text)) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).viewReading(text)?.let { return it }
    return null
}

/** Taps the view reading [text]: the label's nearest clickable view, as a finger on it does. */
fun View.tapText(text: String) {
    var v: View? = viewReading(text) ?: error("nothing reads \"$text\" on screen")
    while (v != null && !v.isClickable) v = v.parent as? View
    checkNotNull(v) { "\"$text\" is not in a clickable view" }.performClick()
}
