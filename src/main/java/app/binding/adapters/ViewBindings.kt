/*
 * Data binding adapters that let layout attributes set view visibility, load images through
 * Picasso, pass lists to adapters that implement ListCallback, tint buttons and set card stroke
 * colours.
 */
package app.binding.adapters

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import quebec.artm.chrono.R
import com.google.android.material.card.MaterialCardView
import com.squareup.picasso.Picasso

@BindingAdapter("visibleOrGone")
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * With requireAll false, any subset of these attributes may be set, and the missing ones arrive as
 * null.
 */
@BindingAdapter(
    "loadImage",
    "placeholder",
    "error",
    requireAll = false,
)
fun loadImage(imageView: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
    // A null or empty URL skips Picasso entirely, so the image view keeps its current drawable.
    if (!url.isNullOrEmpty()) {
        with(Picasso.get().load(url)) {
            if (placeholder != null) {
                placeholder(placeholder)
            }
            error?.let { error(it) }
            into(imageView)
        }
    }
}

@BindingAdapter("android:submitList")
fun submitList(recyclerView: RecyclerView, list: List<Any>?) {
    // Adapters that do not implement ListCallback are left untouched.
    if (recyclerView.adapter is ListCallback<*>) {
        (recyclerView.adapter as? ListCallback<Any>)?.setItems(list)
    }
}

@BindingAdapter("android:submitList2")
fun submitConcatList(recyclerView: RecyclerView, list: List<Any>?, list2: List<Any>?) {
    // The adapter must be a ConcatAdapter with at least two child adapters, where the first gets
    // list and the second gets list2.
    with(recyclerView.adapter as ConcatAdapter) {
        val first = getAdapters()[0]
        val second = getAdapters()[1]
        (first as? ListCallback<Any>)?.setItems(list)
        (second as? ListCallback<Any>)?.setItems(list2)
    }
}

@BindingAdapter("backgroundTint")
fun setBackgroundTint(view: AppCompatButton, colorRes: Int?) {
    // A null colour resource leaves the background as it is.
    colorRes?.let {
        val color = ContextCompat.getColor(view.context, colorRes)
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views that share the background.
        view.background.mutate().setTint(color)
    }
}

@BindingAdapter("selectedStroke")
fun setSelectedStroke(view: MaterialCardView, on: Boolean) {
    if (on) {
        view.setStrokeColor(view.context.resources.getColor(R.color.color_green_selected))
    } else {
        val value = TypedValue()
        // The theme attribute's resolved data is used directly as the colour value.
        view.context.theme.resolveAttribute(R.attr.lightBackground, value, true)
        view.setStrokeColor(value.data)
    }
    // Both branches set the stroke width to 2 pixels.
    view.strokeWidth = 2
}
