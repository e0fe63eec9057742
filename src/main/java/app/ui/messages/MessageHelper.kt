/*
 * Shows styled snackbars and a simple alert dialog for the app's screens. The two focus variants
 * delegate to showSnackbar with fixed arguments and then request focus when the passed view is an
 * EditText. showSnackbar builds the bar, applies text, background, action and icon styling, and
 * shows it only when its text view can be found, returning the bar either way.
 */
package app.ui.messages

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.material.snackbar.Snackbar
import quebec.artm.chrono.R
import utils.ColorHelper

object MessageHelper {

    /**
     * A null view is ignored; duration 0 is Snackbar.LENGTH_LONG, and the close action is always
     * added.
     */
    fun showSnackbarAndFocus(view: View?, messageRes: Int) {
        if (view != null) {
            showSnackbar(view, messageRes, null, 0, true, null, null, null)
            val editText = view as? EditText
            editText?.requestFocus()
        }
    }

    fun showSnackbar(
        view: View,
        messageRes: Int,
        actionRes: Int? = null,
        actionDuration: Int,
        withClose: Boolean = false,
        iconRes: Int? = null,
        iconPadding: Int? = null,
        onClickListener: View.OnClickListener? = null
    ): Snackbar {
        // The actionDuration argument is used as the snackbar's display duration, not as anything
        // tied to the action.
        val bar = Snackbar.make(view, view.resources.getText(messageRes), actionDuration)
        val text = bar.view.findViewById<TextView>(R.id.snackbar_text)
        // The snackbar is styled and shown only when its text view is present
        text?.let { tv ->
            tv.setTypeface(null, Typeface.BOLD)
            tv.maxLines = 5
            tv.setTextColor(ColorHelper.getColor(view.context, R.color.snackText))
            bar.view.backgroundTintList = ColorStateList.valueOf(
                ColorHelper.getColor(view.context, R.color.snackBackground)
            )

            // withClose wins over a custom action: the custom action is added only without close
            // and only when both its label and listener are given.
            if (withClose) {
                // The close click dismisses this same bar.
                bar.setAction(view.context.getString(R.string.generic_close)) { bar.dismiss() }
                val color = view.resources.getColor(R.color.colorPrimary)
                ((bar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
            } else if (actionRes != null && onClickListener != null) {
                bar.setAction(view.context.getString(actionRes), onClickListener)
                val color = view.resources.getColor(R.color.colorPrimary)
                ((bar.view as android.view.ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
            }

            // The icon goes at the start of the text; padding is applied only together with an
            // icon and is read as a dimension resource.
            iconRes?.let { icon ->
                tv.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                iconPadding?.let { pad ->
                    tv.compoundDrawablePadding = view.resources.getDimensionPixelOffset(pad)
                }
            }
            bar.show()
        }
        return bar
    }

    @JvmStatic
    fun showAlert(context: Context, message: String, listener: DialogInterface.OnClickListener?) {
        // The dialog cannot be cancelled by back or outside touch, so the single OK button is the
        // way out; a null listener just closes it.
        val builder = AlertDialog.Builder(context).create()
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), listener)
        builder.show()
    }

    /**
     * Unlike showSnackbarAndFocus, this shows no close action and adds an icon with medium
     * padding.
     */
    fun showSnackbarMedium(view: View?, messageRes: Int, iconRes: Int) {
        if (view == null) return
        showSnackbar(
            view, messageRes, null, 0, false,
            iconRes, R.dimen.margin_padding_size_medium, null
        )
        val editText = view as? EditText
        editText?.requestFocus()
    }
}
