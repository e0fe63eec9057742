/*
 * Rebuilds SearchRouteFragmentArgs from a navigation Bundle. It checks three things in order: the
 * transportType key is present, the type can be stored in a Bundle, and the value is non-null. Any
 * failed check throws.
 */
package routesearch

import android.os.Bundle
import android.os.Parcelable
import quebec.artm.chrono.data.TransportType
import java.io.Serializable

object SearchRouteArgsFactory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchRouteFragmentArgs {
        val javaClass = SearchRouteFragmentArgs::class.java
        // The class loader is set before reading so the stored value can be unmarshalled with the
        // app's classes.
        bundle.classLoader = javaClass.classLoader

        if (!bundle.containsKey("transportType")) {
            throw IllegalArgumentException("Required argument \"transportType\" is missing and does not have an android:defaultValue")
        }

        if (!Parcelable::class.java.isAssignableFrom(TransportType::class.java) && !Serializable::class.java.isAssignableFrom(TransportType::class.java)) {
            throw UnsupportedOperationException(TransportType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // A stored value of another type would throw ClassCastException here.
        val transportType = bundle.get("transportType") as TransportType?

        if (transportType == null) {
            throw IllegalArgumentException("Argument \"transportType\" is marked as non-null but was passed a null value.")
        }

        return SearchRouteFragmentArgs(transportType)
    }
}
