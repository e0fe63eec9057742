/*
 * Static binding adapters that push bound values onto views: list data into spinner and
 * RecyclerView adapters, images and sizes, keyboard state, backgrounds, tints, text colours, HTML
 * text, visibility and window insets. Each method keeps no state between calls and works only on
 * the view it is handed and that view's context. Several accept null for a value that is not bound
 * yet, and then leave the view as it is or clear it. Colour failures are recorded to Crashlytics
 * instead of being thrown.
 */
package app.bindings

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.chrono.support.ImageLoader
import chrono.artm.quebec.chronoapiclient.data.domain.BookmarkType
import com.google.android.material.textfield.TextInputEditText
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.widgets.CheckableBackground
import quebec.artm.chrono.ui.widgets.MainButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import utils.ColorHelper

/**
 * The binding adapters that the binding classes call, as BindingAdapters.setVisible(...) from Java
 * and Kotlin alike.
 */
object BindingAdapters {

@JvmStatic
fun setSpinnerData(spinner: Spinner, data: List<*>?, headerText: String?) {
    // Only an adapter that is a SpinnerBindings is updated. Any other adapter, or none, is left
    // alone.
    spinner.adapter.let {
        if (it is SpinnerBindings<*>) {
            // The cast to SpinnerBindings<Any?> is unchecked, since generic types are erased at
            // run time. Null data keeps the current messages and null headerText keeps the current
            // header. The adapter is told to refresh only when messages change.
            with(it as SpinnerBindings<Any?>) {
                data?.let {
                    messages = data
                    (spinner.adapter as android.widget.BaseAdapter).notifyDataSetChanged()
                }
                headerText?.let { this.headerText = it }
            }
        }
    }
}

@JvmStatic
fun setBookmarkChecked(
    checkableBackground: CheckableBackground,
    bookmarkType: BookmarkType?,
    bookmarkTypeSelected: BookmarkType?
) {
    // Kotlin == compares with equals, so two null types also count as a match and check the
    // background.
    checkableBackground.checked = bookmarkType == bookmarkTypeSelected
}

/**
 * The as? cast checks only that the adapter is a ListProvider, not its element type.
 */
@JvmStatic
fun <T> setRecyclerViewData(recyclerView: RecyclerView, items: List<T>?) {
    (recyclerView.adapter as? ListProvider<T>)?.let { adapter ->
        if (adapter.getItems() != items) {
            // List equality compares element by element, so a new list with the same items skips
            // setItems and any refresh it would trigger.
            adapter.setItems(items)
        }
    }
}

@JvmStatic
fun setLoading(mainButton: MainButton, loading: Boolean) {
    mainButton.setLoading(loading)
}

/**
 * A non-null resourceId wins. The URL branch runs only when resourceId is null, and the resource
 * is set at the end.
 */
@JvmStatic
fun setImageSource(
    view: ImageView,
    resourceId: Int?,
    srcUrl: String?,
    srcHeight: Int?,
    srcWidth: Int?
) {
    if (null != srcUrl && null == resourceId) {
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams

        // srcHeight and srcWidth are in dp and are converted to pixels with the screen density;
        // for example, 48 at density 2.0 gives 96 px. If either is null, the view keeps its size.
        if (null != srcHeight && null != srcWidth) {
            layoutParams.height =
                (srcHeight * view.context.resources.displayMetrics.density).toInt()

            layoutParams.width =
                (srcWidth * view.context.resources.displayMetrics.density).toInt()

            // Assigning the params back makes the view request a new layout with the new size.
            view.layoutParams = layoutParams
        }


        // An empty URL still resizes the view but starts no load.
        if (srcUrl.isNotEmpty()) {
            ImageLoader.loadImage(view, srcUrl, R.drawable.ic_icon_error)
        }
    }
    resourceId?.let {
        view.setImageResource(it)
    }
}

// Sizes the view to the display height, less the given amount when one is passed.
@JvmStatic
fun setFullScreenHeight(
    view: ViewGroup,
    enabled: Boolean,
    subtractedDimenResId: Int?
) {
    if (enabled) {
        val wm = view.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val metrics = DisplayMetrics().also { displayMetrics ->
            wm?.defaultDisplay?.getMetrics(displayMetrics)
        }
        val newHeight = metrics.heightPixels - (subtractedDimenResId ?: 0)
        // A view that has no layout params yet is not resized.
        view.layoutParams?.let {
            it.height = newHeight
            view.layoutParams = it
        }
    }
}

/**
 * Showing needs focus first, because the input method opens for the focused view. Hiding goes
 * through the view's window token, so it acts on the window the view is attached to.
 */
@JvmStatic
fun setKeyboardVisible(view: TextInputEditText, visible: Boolean) {
    if (visible) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as? InputMethodManager)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    } else {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

@JvmStatic
fun setBackgroundResource(view: View, @DrawableRes resId: Int) {
    // AppCompatResources loads vector drawables on API levels where the framework loader cannot.
    view.background = AppCompatResources.getDrawable(view.context, resId)
}


/**
 * An unparseable colour string is reported to Crashlytics and leaves the background untinted.
 */
@JvmStatic
fun setBackgroundTintHex(view: TextView, colorHex: String?) {
    // Before the model is bound the colour is null, and the background stays untinted.
    if (colorHex == null) return
    try {
        // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB, for example #FF0000. It
        // throws IllegalArgumentException for anything it cannot read.
        val color = Color.parseColor(colorHex)
        // SRC_ATOP paints the colour only where the background is already drawn, so the background
        // keeps its shape and transparency.
        view.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    } catch (e: IllegalArgumentException) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

@JvmStatic
fun setHtmlText(textView: TextView, htmlString: String?) {
    // Before the model is bound the text is null, and the view is cleared.
    if (htmlString == null) {
        textView.text = null
        return
    }
    // From API 24 the call takes the legacy mode flag. Older versions use the single-argument
    // Html.fromHtml.
    val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(htmlString)
    }
    textView.text = text
    // Without LinkMovementMethod, links in the parsed text are shown but do not respond to taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

@JvmStatic
fun setBackgroundTintFromResource(view: View, colorHex: String?) {
    // Before the model is bound the colour is null, and the background stays untinted.
    if (colorHex == null) return
    try {
        // The string is looked up by name through ColorHelper rather than parsed. Only an
        // IllegalArgumentException is caught and recorded.
        val color = ColorHelper.getColorByName(view.context, colorHex)
        view.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    } catch (e: IllegalArgumentException) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

@JvmStatic
fun setTextColorFromName(view: TextView, colorName: String?) {
    try {
        // A null name leaves the current text colour in place.
        colorName?.let {
            view.setTextColor(ColorHelper.getColorByName(view.context, it))
        }
    } catch (e: IllegalArgumentException) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

@JvmStatic
fun setCheckBoxSelected(view: CheckBox, isSelected: Boolean) {
    val typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    view.typeface = typeface

    // Both colours come from theme attributes, so they follow the current theme. Selected boxes
    // get bold text in checkBoxSelectedTextColor; the others get normal text in checkBoxTextColor.
    val selectedColor = ColorHelper.getColorFromAttr(view.context, R.attr.checkBoxSelectedTextColor)
    val defaultColor = ColorHelper.getColorFromAttr(view.context, R.attr.checkBoxTextColor)
    val color = if (isSelected) selectedColor else defaultColor
    view.setTextColor(color)
}

@JvmStatic
fun setVisible(view: View, visible: Boolean) {
    // GONE also frees the view's layout space, while setInvisible keeps that space with INVISIBLE.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmStatic
fun setInvisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Pads the view by the system bars' insets (top, and bottom too), plus extraPadding pixels at the
 * top when given, so its content stays clear of the status and navigation bars.
 */
@JvmStatic
fun applyWindowInsets(view: View, enabled: Boolean, extraPadding: Int?) {
    if (!enabled) return
    // The top padding is read once, before the listener is set, so each insets dispatch starts
    // from it again and the padding does not grow. For example, 8 px of padding, a 24 px bar and
    // extraPadding 4 give 36 px.
    val start = view.paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The bottom padding is replaced by the bar inset, not added to the original. Left and
        // right stay as they were.
        v.setPadding(v.paddingLeft, start + bars.top + (extraPadding ?: 0), v.paddingRight, bars.bottom)
        // Returning the same insets passes them on to child views as well.
        insets
    }
}
}
