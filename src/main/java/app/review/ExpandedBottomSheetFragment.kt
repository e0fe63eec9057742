package app.review

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.DialogFragment
import quebec.artm.chrono.ui.error.ErrorData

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

    /** Closes this sheet, with the action sheets shown under the tag "CUSTOM_BOTTOM_SHEET". */
    fun dismissCustomBottomSheets() {
        parentFragmentManager.fragments
            .filter { it.tag == "CUSTOM_BOTTOM_SHEET" }
            .forEach { (it as? DialogFragment)?.dismiss() }
        dismiss()
    }

    /** Shows a message the sheet's view model posted (an [ErrorData]: its text). */
    fun onMessages(message: Any?) {
        if (message is ErrorData) Toast.makeText(requireContext(), message.message, Toast.LENGTH_LONG).show()
    }
}
