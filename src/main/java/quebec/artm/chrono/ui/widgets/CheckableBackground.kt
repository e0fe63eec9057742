/*
 * A themed toggle view that swaps an inner icon's background drawable and tint when `checked` is
 * set. Construction reads three drawables from the CheckableBackground styleable and inflates
 * checkable_button into this layout. It then shows the default drawable in the icon. The two tint
 * colors come from theme attributes.
 */
package quebec.artm.chrono.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.drawable.DrawableCompat.loadDrawable
import utils.ColorHelper
import quebec.artm.chrono.R

class CheckableBackground @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {
	/**
	 * Both colors are resolved once, from the theme in effect at construction.
	 */
	private val checkedColor: Int = ColorHelper.getColorFromAttr(context, R.attr.bookmarkCheckedIcon)
	private val uncheckedColor: Int = ColorHelper.getColorFromAttr(context, R.attr.bookmarkIcon)

	private val uncheckedIcon: Drawable?
	private val checkedIcon: Drawable?

	var checked = false
		set(value) {
			field = value
			if (value) {
				background = checkedIcon
				// SRC_IN keeps the icon's shape and alpha but replaces its colors with the tint.
				icon.setColorFilter(checkedColor, PorterDuff.Mode.SRC_IN)
			} else {
				background = uncheckedIcon
				icon.setColorFilter(uncheckedColor, PorterDuff.Mode.SRC_IN)
			}
		}

	private val icon: ImageView

	init {

		val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CheckableBackground, 0, 0)
		// Indices follow the styleable's attribute order: 1 is the default icon, 2 unchecked, 0
		// checked. -1 is passed on when an attribute is absent.
		val defaultIcon = typedArray.getResourceId(1, -1).let { loadDrawable(context, it) }
		uncheckedIcon = typedArray.getResourceId(2, -1).let { loadDrawable(context, it) }
		checkedIcon = typedArray.getResourceId(0, -1).let { loadDrawable(context, it) }
		typedArray.recycle()

		// Must come before findViewById, because R.id.icon exists only in the inflated layout.
		// Neither background nor tint is applied until `checked` is first assigned.
		View.inflate(context, R.layout.checkable_button, this)

		icon = this.findViewById<ImageView>(R.id.icon)
		icon.setImageDrawable(defaultIcon)
	}
}
