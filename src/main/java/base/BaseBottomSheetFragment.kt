package base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets and dialogs. Sheets shown with the tag "CUSTOM_BOTTOM_SHEET" are
 * closed together through [close].
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    fun close() {
        dismiss()
    }
}
