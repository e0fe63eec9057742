/*
 * A button view that inflates its own layout and shows a title taken from the MainButton text
 * attribute. It swaps its container background whenever the enabled state changes, and shows or
 * hides a progress bar while loading.
 */
package quebec.artm.chrono.ticketing.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import quebec.artm.chrono.R

class MainButton(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0) {

    private val progressBar: ProgressBar?
    private val container: ConstraintLayout?
    private val title: TextView?

    init {
        val attributeArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0)

        // The text is read before recycle, because the typed array must not be used once it is
        // recycled.
        val text = attributeArray.getString(R.styleable.MainButton_text)
        attributeArray.recycle()

        // Inflating attaches the layout's children to this view, so the findViewById calls below
        // can only find them after this step.
        inflate(context, R.layout.layout_main_button, this)

        progressBar = findViewById(R.id.main_button_progress_bar)
        container = findViewById(R.id.main_button_container)
        title = findViewById(R.id.main_button_title)

        title?.text = text
    }

    /**
     * The child views are nullable, so each update goes through a safe call and does nothing if
     * the layout lacks that id.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        if (enabled)
            container?.background =
                getContext().getDrawable(R.drawable.btn_background_primary_enabled)
        else
            container?.background =
                getContext().getDrawable(R.drawable.btn_background_primary_disabled)
    }

    fun setLoading(value: Boolean) {
        if (value)
            progressBar?.visibility = VISIBLE
        else
            progressBar?.visibility = GONE
    }

    fun setText(textId: Int) {
        title?.text = getContext().getString(textId)
    }
}
