package app.schedule2

import android.text.SpannableStringBuilder
import java.util.Date
import quebec.artm.chrono.data.StopScheduleData.DataType

         /**
          * Equality, hashCode and copy cover every constructor field, so rows differing only in
          * traffic or realtime state compare unequal.
          */
         data class StopScheduleData(val dataType: DataType, val routeShortName: String, val schedule: String?, val countDown: String?, val countDownPlannedTime: String?, val hasCountDown: Boolean, val frequency: String?, val isRealtime: Boolean, val hasModificationText: Boolean, val hasModificationPlannedTime: Boolean, val modificationPlannedTime: SpannableStringBuilder?, val modificationText: String?, val modificationColor: String?, val modificationTextContentDescription: String?, val plannedTimeContentDescription: String?, val moreInfo: String?, val hasFrequency: Boolean, val stopData: StopData?, val routeTypeValue: Long, val tripId: Long?, val gtfsTripId: String?, val type: String?, val isStopIgnore: Boolean, val isCancel: Boolean, val scheduleSimpleDate: Date, val isAccessible: Boolean, val bikesAllowed: Boolean, val traffic: TrafficData?) : app.schedule2.SchedulesAdapter.Item() {

   override val stopName: String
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

   companion object {
      const val VIEW_TYPE = 0
   }
}
