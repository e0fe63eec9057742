/*
 * Opens a date-picker dialog when its view is clicked. The dialog starts at the date in
 * selectedCal and cannot go earlier than startCal's instant. A pickerType of 0 allows a 30-day
 * window and passes 0 to DatePickerSetListener; any other value allows 31 days and passes 1.
 */
package app.meltario.station

import android.app.DatePickerDialog
import android.view.View
import java.util.Calendar
import java.util.concurrent.TimeUnit
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment

class DatePickerClickListener(
    private val fragment: MeltarioStationBookingFragment,
    private val selectedCal:Calendar,
    private val startCal: Calendar,
    private val pickerType:Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only 0 selects the first branch; every other value, not just 1, falls through to else.
        when(pickerType){
            0 -> {
                val dialog = DatePickerDialog(
                    fragment.requireContext(),
                    DatePickerSetListener(fragment, 0),
                    selectedCal[Calendar.YEAR],
                    selectedCal[Calendar.MONTH],
                    selectedCal[Calendar.DAY_OF_MONTH]
                )
                // Both bounds keep startCal's time of day, so with startCal at 09:30 the last
                // pickable moment is 30 days later at 09:30.
                dialog.datePicker.minDate = startCal.timeInMillis
                //Selectable range of 30 days from the minimum date
                dialog.datePicker.maxDate = startCal.timeInMillis + TimeUnit.DAYS.toMillis(30)
                dialog.show()
            }

            else -> {
                val dialog = DatePickerDialog(
                    fragment.requireContext(),
                    DatePickerSetListener(fragment, 1),
                    selectedCal[Calendar.YEAR],
                    selectedCal[Calendar.MONTH],
                    selectedCal[Calendar.DAY_OF_MONTH]
                )
                dialog.datePicker.minDate = startCal.timeInMillis
                //Selectable range of 31 days from the start date
                dialog.datePicker.maxDate = startCal.timeInMillis + TimeUnit.DAYS.toMillis(31)
                dialog.show()
            }
        }
    }
}
