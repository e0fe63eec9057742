/*
 * Routes LiveData values by kind: kind 0 treats a non-null value as a String and opens it through
 * BookmarkNavigator unless it is empty, and every other kind casts the value to ErrorData and
 * shows it as an error dialog on the fragment's parent FragmentManager.
 */
package obnevio

import androidx.lifecycle.Observer
import app.chrono.support.BookmarkNavigator
import quebec.artm.chrono.ui.error.showErrorDialog
import quebec.artm.chrono.ui.error.ErrorData

class AlertObserver(val fragment: MessageAlertFragment,
                    val kind: Int) : Observer<Any?> {
    override fun onChanged( newValue: Any?) {
        when(kind) {
            0 -> {
                newValue?.let {
                    val action = newValue as String?
                    action?.let {
                        if (!action.isEmpty()) {
                            BookmarkNavigator.openUrl(fragment.context, fragment.view, action)
                        }
                    }
                }
            }
            else -> {
                newValue?.let {
                    val errorData = newValue as ErrorData
                    showErrorDialog(errorData, fragment.parentFragmentManager)
                }
            }
        }
    }
}
