package mainscreen

import android.widget.Toast
import quebec.artm.chrono.ui.main.MainActivity

/**
 * Follows MainActivity's "press back again to exit" toast: while it shows, a second back press
 * exits (MainActivity.backPressArmed); once it hides, back only shows it again.
 */
class ToastCallback(private val activity: MainActivity) : Toast.Callback() {
    override fun onToastShown() {
        activity.backPressArmed = true
    }

    override fun onToastHidden() {
        activity.backPressArmed = false
    }
}
