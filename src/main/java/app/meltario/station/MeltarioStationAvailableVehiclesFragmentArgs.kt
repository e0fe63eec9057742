/*
 * Typed arguments for the available-vehicles screen. fromBundle hands decoding to the factory,
 * which throws when either time is missing and yields a null location when its key is absent.
 */
package app.meltario.station

import android.os.Bundle
import chrono.artm.quebec.chronoutils.common.location.GeoLocation

public data class MeltarioStationAvailableVehiclesFragmentArgs(
  public val startDateTime: Long,
  public val endDateTime: Long,
  public val tripGeoLocation: GeoLocation?
) {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MeltarioStationAvailableVehiclesFragmentArgs =
        MeltarioStationAvailableVehiclesFragmentArgsFactory.fromBundle(bundle)
  }
}
