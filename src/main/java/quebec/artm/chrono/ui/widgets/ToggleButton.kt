/*
 * Toggle control that wraps one inflated Button and restyles it whenever checked is assigned. The
 * checked setter swaps the background drawable, the text colour and an accessibility description
 * built from the label attribute, falling back to the button text when no label is set. Init reads
 * the text and label attributes, inflates toggle_button, and then assigns checked so that the
 * first styling is applied.
 */
package quebec.artm.chrono.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import quebec.artm.chrono.R
import utils.ColorHelper

class ToggleButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    private val button: Button
    private val label: String?
    var checked: Boolean = true
        set(value) {
            field = value

            if (value) {
                button.background = ContextCompat.getDrawable(context, R.drawable.ripple_primary_background_button)
                button.setTextColor(ContextCompat.getColor(context, R.color.white))
                // The format string's placeholder is filled with the label, or with the visible
                // text when label is null.
                button.contentDescription = String.format(
                    context.getString(R.string.toggleButton_activate_accessibility),
                    label ?: button.text
                )
            } else {
                button.background = ContextCompat.getDrawable(context, R.drawable.ripple_btn_background_outline)
                button.setTextColor(ColorHelper.getColorFromAttr(context, R.attr.darkText))
                button.contentDescription = String.format(
                    context.getString(R.string.toggleButton_deactivate_accessibility),
                    label ?: button.text
                )
            }
        }

    /**
     * Each attribute is read through its own TypedArray, which is recycled right after the read.
     */
    init {
        // Attribute indices within R.styleable.ToggleButton
        val defaultText: String? = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ToggleButton,0, 0
        ).let { val text = it.getString(1); it.recycle(); text }

        label = context.theme.obtainStyledAttributes(attrs, R.styleable.ToggleButton, 0, 0)
            .let { val text = it.getString(0); it.recycle(); text }

        inflate(context, R.layout.toggle_button, this)
        button = findViewById(R.id.button)
        button.text = defaultText
        // The property initializer does not run the setter, so this assignment is what applies the
        // checked styling; it must follow the button lookup because the setter uses button.
        checked = true
    }
}
