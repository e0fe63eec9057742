/*
 * Sends named events to Firebase Analytics by copying a parameter map into a Bundle, choosing the
 * typed put method from each value's runtime type.
 */
package app.analytics2

import android.os.Bundle
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class FirebaseEventLogger @Inject constructor(
  private val firebaseAnalytics: FirebaseAnalytics
): EventLogger {

  override fun logEvent(eventName: String, parameters: Map<String, Any?>) {
    // transform into bundle containing analytics parameters
    val bundle = Bundle()
    // A null value or any type not listed falls to the else branch and throws
    // UnsupportedOperationException, so the event is not logged at all.
    parameters.entries.forEach { (name, value) ->
      when (value) {
        is String -> bundle.putString(name, value)
        is Boolean -> bundle.putBoolean(name, value)
        is Long -> bundle.putLong(name, value)
        is Int -> bundle.putInt(name, value)
        is Float -> bundle.putFloat(name, value)
        is Double -> bundle.putDouble(name, value)
        is Parcelable -> bundle.putParcelable(name, value)
        else -> throw UnsupportedOperationException("This class instance is not supported")
      }
    }

    firebaseAnalytics.logEvent(eventName, bundle)
  }
}
