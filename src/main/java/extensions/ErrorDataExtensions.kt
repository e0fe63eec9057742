package extensions

import androidx.fragment.app.FragmentManager
import quebec.artm.chrono.ui.error.ErrorData
import quebec.artm.chrono.ui.error.showErrorDialog

/** Shows this error in the app's error sheet. */
fun ErrorData.showError(fragmentManager: FragmentManager) = showErrorDialog(this, fragmentManager)
