/*
 * Custom button layout that reads its style, text, accessibility text, colours and vertical
 * padding from XML attributes, then inflates layout_main_button into itself and keeps references
 * to the container, title and progress bar. The chosen MainButtonStyle decides which container
 * drawable is used in the enabled and disabled states. updateBackground tints that drawable with
 * the configured background colour and then calls updateTextColor, so background and text colour
 * are refreshed together whenever setEnabled runs. setText, setContentDescription and setLoading
 * only touch the inner title and progress bar.
 */
package quebec.artm.chrono.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import quebec.artm.chrono.R
import utils.ColorHelper

class MainButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    private val textColor: String?
    private val backgroundColor: String?
    private val progressBar: ProgressBar
    private val container: ConstraintLayout
    private val title: TextView
    private var buttonStyle: MainButtonStyle = MainButtonStyle.FULL

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0)

        // Attribute indices within R.styleable.MainButton
        val style = typedArray.getInt(2, 0)


        // fromValue accepts only 0, 1 and 2; any other style value throws, so the view cannot be
        // constructed.
        buttonStyle = MainButtonStyle.fromValue(style)

        val text = typedArray.getString(3)
        val info = typedArray.getString(1)

        textColor = typedArray.getString(4)

        backgroundColor = typedArray.getString(0)

        // The -1 default marks an absent attribute; getDimension returns pixels as a float that is
        // truncated here, so 12.6 becomes 12.
        val verticalPadding: Int = typedArray.getDimension(5, -1F).toInt()
        // Every attribute is copied out before recycling, because the TypedArray must not be read
        // afterwards.
        typedArray.recycle()

        // Inflation has to come before the lookups below, which search the views of the inflated
        // layout.
        inflate(context, R.layout.layout_main_button, this)

        progressBar = this.findViewById(R.id.main_button_progress_bar)
        container = this.findViewById(R.id.main_button_container)
        title = this.findViewById(R.id.main_button_title)

        // Only top and bottom padding are replaced; left and right keep the values from the
        // layout.
        if (verticalPadding > -1) {
            title.setPadding(title.paddingLeft, verticalPadding, title.paddingRight, verticalPadding)
        }

        // Runs after inflation because it needs buttonStyle, container and the colour strings to
        // be set already.
        updateBackground()

        updateTextColor()

        title.text = text

        title.contentDescription = info
    }

    /**
     * Re-applies the drawable and tint for the new state each time the enabled state changes.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateBackground()
    }

    fun updateBackground() {
        if (isEnabled) {
            container?.background = getEnabledBackGround()
            // Tinting happens only when a background colour attribute was given and the style
            // produced a drawable; NO_BACKGROUND yields null, so the chain stops. mutate gives
            // this view its own drawable state, so the tint does not spread to other users of the
            // same resource.
            backgroundColor?.let {
                container?.background?.mutate()?.let {
                    var intColor: Int? = null
                    if (!TextUtils.isEmpty(backgroundColor)) {
                        try {
                            // A colour without '#' gets one prepended, so "FF0000" and "#FF0000"
                            // parse to the same value; an empty or unparsable string leaves
                            // intColor null, and colorPrimary is used instead.
                            intColor = if (backgroundColor?.contains("#") == true) {
                                Color.parseColor(backgroundColor)
                            } else {
                                Color.parseColor(String.format("#%s", backgroundColor))
                            }
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                    it.setTint(intColor ?: ContextCompat.getColor(context, R.color.colorPrimary))
                }
            }
            updateTextColor()
        } else {
            container?.background = getDisabledBackGround()
            backgroundColor?.let {
                container?.background?.mutate()?.let {
                    // Clears the tint from the enabled state so the disabled drawable shows its
                    // own colours.
                    it.setTintList(null)
                }
            }
            updateTextColor()
        }
    }

    private fun getEnabledBackGround() : Drawable? {
        return when(buttonStyle) {
            MainButtonStyle.FULL -> ContextCompat.getDrawable(context, R.drawable.btn_background_primary_enabled)
            MainButtonStyle.OUTLINED -> ContextCompat.getDrawable(context, R.drawable.ripple_hollow_btn_background_outline)
            MainButtonStyle.NO_BACKGROUND -> null
        }
    }

    private fun getDisabledBackGround() : Drawable? {
        return when(buttonStyle) {
            MainButtonStyle.FULL -> ContextCompat.getDrawable(context, R.drawable.btn_background_primary_disabled)
            MainButtonStyle.OUTLINED -> ContextCompat.getDrawable(context, R.drawable.ripple_hollow_btn_background_outline_disabled)
            MainButtonStyle.NO_BACKGROUND -> null
        }
    }

    /**
     * Does nothing when no text colour attribute was given. Enabled buttons use the configured
     * colour and disabled ones the disabledMainButton colour, and the same value tints both the
     * title and the progress bar.
     */
    fun updateTextColor() {
        val color = textColor
        val progressBar = progressBar
        val title = title

        when (buttonStyle) {
            MainButtonStyle.OUTLINED, MainButtonStyle.NO_BACKGROUND -> {
                color?.let {
                    val colorInt =
                        if (isEnabled) ColorHelper.parseColorOrDefault(
                            R.color.colorPrimary,
                            it
                        ) else ColorHelper.getColor(context, R.color.disabledMainButton)
                    title?.setTextColor(colorInt)
                    progressBar?.progressTintList = ColorStateList.valueOf(colorInt)
                }
            }
            else -> {
                // The full style parses the string directly, with the same '#' rule as the
                // background.
                color?.let {
                    val colorInt =
                        if (isEnabled) if (it.contains("#")) Color.parseColor(it) else Color.parseColor(
                            String.format("#%s", it)
                        ) else ColorHelper.getColor(context, R.color.disabledMainButton)
                    title?.setTextColor(colorInt)
                    progressBar?.progressTintList = ColorStateList.valueOf(colorInt)
                }
            }
        }
    }

    fun setText(@StringRes stringRes: Int?) {
        stringRes?.let {
            title?.text = context.getString(it)
        }
    }

    fun setText(stringRes: String?) {
        stringRes?.let {
            title?.text = it
        }
    }

    /**
     * The description is set on the inner title, not on this layout.
     */
    fun setContentDescription(@StringRes stringRes: Int) {
        title?.let {
            it.contentDescription = context.getString(stringRes)
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no room in the layout.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
        }
    }
}
