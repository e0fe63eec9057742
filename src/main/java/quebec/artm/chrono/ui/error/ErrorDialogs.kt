package quebec.artm.chrono.ui.error

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import error.dialog.ErrorDialogFragment

/**
 * Shows an error in the app's error sheet.
 */
fun showErrorDialog(errorData: ErrorData, fragmentManager: FragmentManager) {
    ErrorDialogFragment().apply { arguments = bundleOf(ErrorDialogFragment.ERROR_DATA to errorData) }
        .show(fragmentManager, "ERROR_FRAGMENT")
}
