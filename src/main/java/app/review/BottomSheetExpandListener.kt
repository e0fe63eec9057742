/*
 * Expands a BottomSheetDialog's sheet fully as soon as the dialog is shown, so it does not stop at
 * its collapsed height first. Every value of `kind` ends in the same expanded state and only
 * changes how a missing sheet is handled.
 */
package app.review

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R

class BottomSheetExpandListener(val kind: Int): DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {
                // Kind 0 casts without checking and uses `!!`. It throws if the dialog is not a
                // BottomSheetDialog or has no design_bottom_sheet view.
                di as BottomSheetDialog
                val bottomSheet: FrameLayout = di.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            1 -> {
                // Kind 1 and every other kind do the same expansion, but skip quietly when the
                // dialog is of another type or the sheet view is absent.
                val parentLayout: BottomSheetDialog? = if (di is BottomSheetDialog)
                    di
                else null
                parentLayout?.findViewById<View>(
                    R.id.design_bottom_sheet
                )?.let { view ->
                    BottomSheetBehavior.from(view).setState(
                        BottomSheetBehavior.STATE_EXPANDED
                    )
                }
            }

            else -> {
                val parentLayout: BottomSheetDialog? = if (di is BottomSheetDialog)
                    di
                else null
                parentLayout?.findViewById<View>(
                    R.id.design_bottom_sheet
                )?.let { view ->
                    BottomSheetBehavior.from(view).setState(
                        BottomSheetBehavior.STATE_EXPANDED
                    )
                }
            }
        }
    }
}
