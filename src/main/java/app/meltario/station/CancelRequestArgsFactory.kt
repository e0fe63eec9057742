/*
 * Builds the main fragment's arguments from a Bundle by reading the removeCancelRequest flag.
 */
package app.meltario.station

import android.os.Bundle

object CancelRequestArgsFactory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MeltarioStationMainFragmentArgs {
        bundle.classLoader = MeltarioStationMainFragmentArgs::class.java.classLoader
        val result: Boolean
        // A missing key gives false, so an empty bundle yields arguments with the flag off.
        if (bundle.containsKey("removeCancelRequest")) {
            result = bundle.getBoolean("removeCancelRequest")
        } else {
            result = false
        }
        return MeltarioStationMainFragmentArgs(result)
    }
}
