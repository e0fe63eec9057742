package app.schedule2

import android.text.SpannableStringBuilder
import java.util.Date

         /**
          * Equality, hashCode and copy cover every constructor field, so rows differing only in
          * traffic or realtime state compare unequal.
          */
         data class StopScheduleData(val dataType: DataType, val routeShortName: String, val schedule: String?, val countDown: String?, val countDownPlannedTime: String?, val hasCountDown: Boolean, val frequency: String?, val isRealtime: Boolean, val hasModificationText: Boolean, val hasModificationPlannedTime: Boolean, val modificationPlannedTime: SpannableStringBuilder? = null, val modificationText: String?, val modificationColor: String?, val modificationTextContentDescription: String?, val modificationPlannedTimeContentDescription: String?, val moreInfo: String?, val hasFrequency: Boolean, val stopData: StopData?, val routeTypeValue: Long, val tripId: Long?, val gtfsTripId: String?, val type: String?, val isStopIgnore: Boolean, val isCancel: Boolean, val scheduleSimpleDate: Date, val isAccessible: Boolean, val bikesAllowed: Boolean, val traffic: TrafficData?, val stopLabels: String? = null) {

   val stopName: String
      // Falls back to an empty name when there is no stop data
      get() {
         val name = stopData?.name
         return name ?: ""
      }

   /**
    * Declared in the body, so equals, hashCode and copy ignore it, and every copy starts with an
    * empty list.
    */
   val pending = ArrayList<Any>()

   /** [modificationPlannedTimeContentDescription] under the name the schedule list reads. */
   val plannedTimeContentDescription: String? get() = modificationPlannedTimeContentDescription

   /** A row of a stop's timetable: a day's header, a departure, or the day's "no departure" notice. */
   enum class DataType { HEADER, DEFAULT, NO_SCHEDULE }

   companion object {
      const val VIEW_TYPE = 0
   }
}
