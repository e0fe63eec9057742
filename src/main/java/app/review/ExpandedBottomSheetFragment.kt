package app.review

import android.app.Dialog
import com.google.android.material.bottomsheet.BottomSheetDialog

open class ExpandedBottomSheetFragment : kg.m_2() {
    companion object {
        const val DEFAULT_KIND = 0
    }

    /**
     * activity!! throws if the fragment is not attached when the dialog is built.
     */
    override fun G(): Dialog {
        return BottomSheetDialog(activity!!).apply {
            // DEFAULT_KIND selects the strict branch of BottomSheetExpandListener.
            setOnShowListener(BottomSheetExpandListener(DEFAULT_KIND))
        }
    }
}
