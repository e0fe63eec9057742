/*
 * Lets subclasses show an ErrorDialogFragment on the parent fragment manager for a given
 * ErrorData.
 */
package base

import android.os.Bundle
import error.dialog.ErrorDialogFragment
import listeners.Toggleable
import quebec.artm.chrono.ui.error.ErrorData

abstract class ErrorHandlingFragment : BaseFragment(), Toggleable {
    fun showError(errorData: ErrorData) {
        val fm = parentFragmentManager
        val myFragment = ErrorDialogFragment()
        val args = Bundle()
        // The dialog receives the ErrorData in its arguments bundle under the key error_data.
        args.putSerializable("error_data", errorData)
        myFragment.arguments = args
        myFragment.show(fm, "ERROR_FRAGMENT")
    }
}
