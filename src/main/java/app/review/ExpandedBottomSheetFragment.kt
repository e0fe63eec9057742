package app.review

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ExpandedBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_KIND = 0
    }

    /**
     * activity!! throws if the fragment is not attached when the dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(activity!!).apply {
            // DEFAULT_KIND selects the strict branch of BottomSheetExpandListener.
            setOnShowListener(BottomSheetExpandListener(DEFAULT_KIND))
        }
    }
}
