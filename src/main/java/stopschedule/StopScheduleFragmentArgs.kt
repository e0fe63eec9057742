/*
 * Parses the stop schedule fragment's arguments from a Bundle, the reverse of what
 * ActionFragmentStopSchedulePop.arguments writes. fromBundle reads the nine keys in declaration
 * order and throws IllegalArgumentException at the first missing one, so a bundle lacking both
 * stopId and agencyId reports stopId. String and DirectionType values also throw when the key is
 * present but holds null. Long and Int values are only checked for presence.
 */
package stopschedule

import android.os.Bundle
import android.os.Parcelable
import quebec.artm.chrono.data.DirectionType
import java.io.Serializable

data class StopScheduleFragmentArgs(
  val routeId: Long,
  val gtfsRouteId: String,
  val routeShortName: String,
  val directionType: DirectionType,
  val stopId: Long,
  val gtfsStopId: String,
  val stopCode: String,
  val agencyId: Long,
  val occurrence: Int
) {
  public companion object {
    /**
     * Lets Java callers write StopScheduleFragmentArgs.fromBundle without the Companion qualifier.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StopScheduleFragmentArgs {
      // Set before any read so the bundle can unpack a Parcelable or Serializable DirectionType
      // with this class's loader.
      bundle.classLoader = StopScheduleFragmentArgs::class.java.classLoader
      val __routeId : Long
      if (bundle.containsKey("routeId")) {
        // getLong returns 0 when the key holds a value of another type, so a key that is present
        // but has the wrong type gives 0 and no error. The same holds for stopId, agencyId and
        // occurrence.
        __routeId = bundle.getLong("routeId")
      } else {
        throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
      }
      val __gtfsRouteId : String?
      if (bundle.containsKey("gtfsRouteId")) {
        // getString also returns null for a value of another type, and the null check below turns
        // that into the non-null error.
        __gtfsRouteId = bundle.getString("gtfsRouteId")
        if (__gtfsRouteId == null) {
          throw IllegalArgumentException("Argument \"gtfsRouteId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"gtfsRouteId\" is missing and does not have an android:defaultValue")
      }
      val __routeShortName : String?
      if (bundle.containsKey("routeShortName")) {
        __routeShortName = bundle.getString("routeShortName")
        if (__routeShortName == null) {
          throw IllegalArgumentException("Argument \"routeShortName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"routeShortName\" is missing and does not have an android:defaultValue")
      }
      val __directionType : DirectionType?
      if (bundle.containsKey("directionType")) {
        // Uses the same runtime type test as ActionFragmentStopSchedulePop, so any DirectionType
        // that can be written there can be read here.
        if (Parcelable::class.java.isAssignableFrom(DirectionType::class.java) ||
            Serializable::class.java.isAssignableFrom(DirectionType::class.java)) {
          // The cast throws ClassCastException if the key holds a non-null object of another type.
          __directionType = bundle.get("directionType") as DirectionType?
        } else {
          throw UnsupportedOperationException(DirectionType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key set to null passes containsKey and is rejected here.
        if (__directionType == null) {
          throw IllegalArgumentException("Argument \"directionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"directionType\" is missing and does not have an android:defaultValue")
      }
      val __stopId : Long
      if (bundle.containsKey("stopId")) {
        __stopId = bundle.getLong("stopId")
      } else {
        throw IllegalArgumentException("Required argument \"stopId\" is missing and does not have an android:defaultValue")
      }
      val __gtfsStopId : String?
      if (bundle.containsKey("gtfsStopId")) {
        __gtfsStopId = bundle.getString("gtfsStopId")
        if (__gtfsStopId == null) {
          throw IllegalArgumentException("Argument \"gtfsStopId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"gtfsStopId\" is missing and does not have an android:defaultValue")
      }
      val __stopCode : String?
      if (bundle.containsKey("stopCode")) {
        __stopCode = bundle.getString("stopCode")
        if (__stopCode == null) {
          throw IllegalArgumentException("Argument \"stopCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stopCode\" is missing and does not have an android:defaultValue")
      }
      val __agencyId : Long
      if (bundle.containsKey("agencyId")) {
        __agencyId = bundle.getLong("agencyId")
      } else {
        throw IllegalArgumentException("Required argument \"agencyId\" is missing and does not have an android:defaultValue")
      }
      val __occurrence : Int
      if (bundle.containsKey("occurrence")) {
        __occurrence = bundle.getInt("occurrence")
      } else {
        throw IllegalArgumentException("Required argument \"occurrence\" is missing and does not have an android:defaultValue")
      }
      // The arguments are positional, and gtfsRouteId, routeShortName, gtfsStopId and stopCode are
      // all Strings, so their order must follow the constructor's parameter order.
      return StopScheduleFragmentArgs(__routeId, __gtfsRouteId, __routeShortName, __directionType,
          __stopId, __gtfsStopId, __stopCode, __agencyId, __occurrence)
    }
  }
}
