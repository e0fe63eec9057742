package base

import android.os.Bundle
import androidx.lifecycle.j2_2
import app.compose.lambdas.DispatchLambda
import error.dialog.ErrorDialogFragment
import listeners.Toggleable
import quebec.artm.chrono.ui.error.ErrorData

abstract class ErrorHandlingFragment : BaseFragment(), Toggleable {
    fun showError(errorData: ErrorData) {
        val fm = parentFragmentManager
        val myFragment = ErrorDialogFragment()
        val args = Bundle()
        // The error travels in the dialog's arguments, so it is restored if the dialog is
        // recreated.
        args.putSerializable("error_data", errorData)
        myFragment.arguments = args
        myFragment.J(fm, "ERROR_FRAGMENT")
        myFragment.lifecycleEvents.e(this, j2_2(21, DispatchLambda(this, 12)))
    }
}
