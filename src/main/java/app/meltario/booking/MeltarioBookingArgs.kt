/*
 * Reads a NavItemCustom from a navigation Bundle, where reservationId is required.
 */
package app.meltario.booking

import android.os.Bundle

internal object MeltarioBookingArgs {
  @JvmStatic
  fun fromBundle(bundle: Bundle): NavItemCustom {
    bundle.setClassLoader(NavItemCustom::class.java.classLoader)
    val __reservationId: Long
    // A missing key throws instead of letting getLong return its default of 0.
    if (bundle.containsKey("reservationId")) {
      __reservationId = bundle.getLong("reservationId")
    } else {
      throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
    }
    return NavItemCustom(__reservationId)
  }
}
