package tasks

import app.location.LocationHelper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The screens' task completion listeners, one class for several screens; [kind] picks the job.
 * 3: MainActivity.onStop: once the location updates are removed, the helper no longer requests them.
 */
class MenuClickListener(private val target: Any, private val kind: Int) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        when (kind) {
            3 -> (target as LocationHelper).requestingUpdates = false
        }
    }
}
