/*
 * A toggle view whose inner icon shows one of two drawables from the CheckableIcon styleable,
 * chosen by `checked`. It starts on the unchecked drawable, which matches the initial false value.
 */
package quebec.artm.chrono.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.drawable.DrawableCompat.loadDrawable
import quebec.artm.chrono.R

class CheckableIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

	private val checkedIcon: Drawable?
	private val uncheckedIcon: Drawable?

	var checked = false
		set(value) {
			field = value
			if (!value) {
				// A null drawable for the new state leaves the previous image showing.
				uncheckedIcon?.let { icon.setImageDrawable(it) }
			} else {
				checkedIcon?.let { icon.setImageDrawable(it) }
			}
		}

	private val icon: ImageView

	init {

		val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CheckableIcon, 0, 0)
		// Index 1 is the unchecked icon and 0 the checked one, with -1 passed when an attribute is
		// absent.
		uncheckedIcon = typedArray.getResourceId(1, -1).let { loadDrawable(context, it) }
		checkedIcon = typedArray.getResourceId(0, -1).let { loadDrawable(context, it) }
		typedArray.recycle()
		View.inflate(context, R.layout.checkable_icon, this)

		icon = this.findViewById<ImageView>(R.id.icon)

		icon.setImageDrawable(uncheckedIcon)
	}
}
