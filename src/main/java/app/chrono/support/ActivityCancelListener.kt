/*
 * Finishes the given activity whenever a dialog this listener is attached to gets cancelled.
 */
package app.chrono.support

import android.app.Activity
import android.content.DialogInterface

class ActivityCancelListener(val activity: Activity) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {
        activity.finish()
    }
}
