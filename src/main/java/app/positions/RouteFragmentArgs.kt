/*
 * Rebuilds a route screen's five arguments from a Bundle through fromBundle. The keys are read in
 * declaration order, and the first one that is absent or null throws IllegalArgumentException. The
 * caller therefore gets either a complete object or an exception, never a filled-in default.
 */
package app.positions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import quebec.artm.chrono.data.DirectionType

data class RouteFragmentArgs(
    public val routeId: Long,
    public val gtfsRouteId: String,
    public val shortName: String,
    public val agencyId: Long,
    public val directionType: DirectionType
) {

    companion object RouteFragmentArgsFactory {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RouteFragmentArgs {
            // Giving the Bundle this class's loader lets a Parcelable or Serializable
            // directionType be resolved when the Bundle is unparcelled.
            bundle.setClassLoader(RouteFragmentArgs::class.java.classLoader);

            val __routeId : Long;
            // containsKey is needed because getLong returns 0 for an absent key. Without it, a
            // Bundle lacking routeId would produce args with routeId 0 instead of failing.
            if (bundle.containsKey("routeId")) {
                __routeId = bundle.getLong("routeId")
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue");
            };

            val __gtfsRouteId : String?;
            if (bundle.containsKey("gtfsRouteId")) {
                __gtfsRouteId = bundle.getString("gtfsRouteId")
                // A key stored with a null value still passes containsKey, so the value itself is
                // checked too.
                if (__gtfsRouteId == null) {
                    throw IllegalArgumentException("Argument \"gtfsRouteId\" is marked as non-null but was passed a null value.");
                };
            } else {
                throw IllegalArgumentException("Required argument \"gtfsRouteId\" is missing and does not have an android:defaultValue");
            };

            val __shortName : String?;
            if (bundle.containsKey("shortName")) {
                __shortName = bundle.getString("shortName")
                if (__shortName == null) {
                    throw IllegalArgumentException("Argument \"shortName\" is marked as non-null but was passed a null value.");
                };
            } else {
                throw IllegalArgumentException("Required argument \"shortName\" is missing and does not have an android:defaultValue");
            };

            // agencyId has the same absent-key problem as routeId, so it gets the same containsKey
            // guard.
            val __agencyId : Long;
            if (bundle.containsKey("agencyId")) {
                __agencyId = bundle.getLong("agencyId")
            } else {
                throw IllegalArgumentException("Required argument \"agencyId\" is missing and does not have an android:defaultValue");
            };

            val __directionType : DirectionType?;
            if (bundle.containsKey("directionType")) {
                if (Parcelable::class.java.isAssignableFrom(DirectionType::class.java) ||
                    Serializable::class.java.isAssignableFrom(DirectionType::class.java)) {
                    // bundle.get returns whatever object was stored. A value of another type fails
                    // the cast with ClassCastException, not the IllegalArgumentException the other
                    // checks throw.
                    __directionType = bundle.get("directionType") as DirectionType?;
                } else {
                    throw UnsupportedOperationException(DirectionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
                if (__directionType == null) {
                    throw IllegalArgumentException("Argument \"directionType\" is marked as non-null but was passed a null value.");
                };
            } else {
                throw IllegalArgumentException("Required argument \"directionType\" is missing and does not have an android:defaultValue");
            };

            return RouteFragmentArgs(__routeId, __gtfsRouteId, __shortName, __agencyId, __directionType)
        }
    }
}
