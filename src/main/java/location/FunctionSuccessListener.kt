/*
 * Adapts a Kotlin lambda to the Play services success listener, passing the nullable location
 * through unchanged.
 */
package location

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener(private val delegate: (Location?) -> Unit) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
         delegate.invoke(location)
    }
}
