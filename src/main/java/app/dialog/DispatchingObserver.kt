package app.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import error.dialog.ErrorDialogFragment
import quebec.artm.chrono.ui.error.ErrorData

/**
 * One Observer class for several owners; [kind] says whose handler runs. Kind 15 is the settings
 * screen's events: an ErrorData among them is shown in the error dialog.
 */
class DispatchingObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            15 -> {
                val errorData = value as? ErrorData ?: return
                val dialog = ErrorDialogFragment()
                dialog.arguments = Bundle().apply { putSerializable(ErrorDialogFragment.ERROR_DATA, errorData) }
                dialog.show((target as FragmentActivity).supportFragmentManager, "ERROR_FRAGMENT")
            }
        }
    }
}
