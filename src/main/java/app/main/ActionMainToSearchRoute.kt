/*
 * Describes the navigation from the main screen to route search, with one TransportType argument.
 * Each read of arguments builds a new Bundle under the key "transportType".
 */
package app.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import quebec.artm.chrono.R
import quebec.artm.chrono.data.TransportType

public data class ActionMainToSearchRoute(
  public val transportType: TransportType
) : NavDirections {
  override val actionId: Int = R.id.action_main_to_search_route

  override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
    val result = Bundle()
    // TransportType is stored as Parcelable if its class implements that, else as Serializable.
    // With neither, reading arguments throws.
    if (Parcelable::class.java.isAssignableFrom(TransportType::class.java)) {
      result.putParcelable("transportType", this.transportType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TransportType::class.java)) {
      result.putSerializable("transportType", this.transportType as Serializable)
    } else {
      throw UnsupportedOperationException(TransportType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
