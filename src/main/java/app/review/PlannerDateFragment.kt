/*
 * A bottom sheet where the user picks a trip day from a horizontal date strip, a time from a
 * TimePicker, and whether that time is a departure or an arrival. The shared `calendar` field
 * holds the choice. onViewCreated seeds it from the "TIMESTAMP" argument, DateSelectListener and
 * TimeChangeListener write the date and time parts into it, and ScheduleClickListener reads it
 * with the toggle states on confirm. The arguments are expected to carry both keys that
 * newInstance writes.
 */
package app.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TimePickerBinding as PlannerFiltersDateBinding
import devs.mulham.horizontalcalendar.HorizontalCalendarView
import devs.mulham.horizontalcalendar.HorizontalLayoutManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import quebec.artm.chrono.ticketing.common.Language
import quebec.artm.chrono.R
import quebec.artm.chrono.data.planner.PlannerScheduleType
import tasks.PostedRunnable
import app.card.ui.AppUtils

class PlannerDateFragment : ExpandedBottomSheetFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. The listeners dereference it with
     * `!!`, so they may only run while the view exists.
     */
    var binding: PlannerFiltersDateBinding? = null
    /**
     * Replaced by a new instance, not modified, whenever it lies in the past (here and on
     * confirm). Code must read the field each time instead of keeping an older reference.
     */
    var calendar = Calendar.getInstance(Locale.getDefault())

    /**
     * Formats the current selection with the localized pattern from resources and has the view
     * speak it. Nothing is spoken once the view is gone.
     */
    fun announceDate() {
        val format = getString(R.string.planner_filter_date_accessibilitySchedule)
        val text = SimpleDateFormat(format, Locale.getDefault()).format(calendar.time)
        view?.announceForAccessibility(text)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlannerFiltersDateBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Clearing the binding after super.onDestroyView keeps the destroyed view hierarchy from being
     * reachable through the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is null only when there are no arguments at all. With arguments but no TIMESTAMP,
        // getLong gives 0, which is in the past and so becomes now.
        val timestamp = arguments?.getLong("TIMESTAMP")
        if (timestamp != null) {
            calendar.time = Date(timestamp)
            val now = Calendar.getInstance()
            // A past timestamp is clamped to the current moment. For example, a stored 08:00
            // opened at 08:05 starts at 08:05, so the sheet never opens on a time already gone.
            if (calendar.before(now)) {
                calendar = now
            }
        }
        // Both bounds start at the current moment. Moving the end 12 months ahead lets a sheet
        // opened on 10 March offer days up to 10 March of the next year.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        // Set the maximum date to one year from now
        endDate.add(Calendar.MONTH, 12)

        // Horizontal date strip showing five days at a time, starting on the selected day
        val builder = sl.b_2(view)
        builder.b = startDate
        builder.c = endDate
        builder.f = 5
        val defaultDate = Calendar.getInstance()
        // Only the date fields are copied from `calendar`. The time of day stays at the moment
        // getInstance was called.
        defaultDate.set(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        builder.d = defaultDate
        if (builder.b == null || builder.c == null) {
            throw IllegalStateException("HorizontalCalendar range was not specified, either startDate or endDate is null!")
        }
        if (builder.e == null) {
            builder.e = sl.d_2.DAYS
        }
        if (builder.f <= 0) {
            builder.f = 5
        }
        if (builder.g == null) {
            val newConfig = sl.a_2()
            builder.g = newConfig
            if (newConfig.b == null) {
                newConfig.b = "dd"
            }
            if (newConfig.a == null) {
                newConfig.a = "MMM"
            }
            if (newConfig.c == null) {
                newConfig.c = "EEE"
            }
        }
        val defaultStyle = ul.a_2(0, 0, 0, null)
        val selectedStyle = ul.a_2(0, 0, 0, null)
        val configBuilder = builder.g!!
        val calendarConfig = ul.b_2(0.0f, 0.0f, 0.0f, null)
        calendarConfig.a = configBuilder.a
        calendarConfig.b = configBuilder.b
        calendarConfig.c = configBuilder.c
        calendarConfig.h = true
        calendarConfig.i = true
        val horizontalCalendar = sl.e_2(builder, calendarConfig, defaultStyle, selectedStyle)
        val initialDate = builder.d
        horizontalCalendar.a = view.findViewById<HorizontalCalendarView>(R.id.date_horizontal_picker)
        horizontalCalendar.a.setHasFixedSize(true)
        horizontalCalendar.a.isHorizontalScrollBarEnabled = false
        val calendarView = horizontalCalendar.a
        val viewConfig = calendarView.c
        // Values still unset here (null or 0.0f) are taken from the view's own config. Values
        // already set are kept.
        if (viewConfig != null) {
            if (calendarConfig.g == null) {
                calendarConfig.g = viewConfig.g
            }
            if (calendarConfig.d == 0.0f) {
                calendarConfig.d = viewConfig.d
            }
            if (calendarConfig.e == 0.0f) {
                calendarConfig.e = viewConfig.e
            }
            if (calendarConfig.f == 0.0f) {
                calendarConfig.f = viewConfig.f
            }
        }
        defaultStyle.a(calendarView.a)
        selectedStyle.a(calendarView.b)
        // These view fields are cleared only after they were copied and applied above. Clearing
        // them earlier would leave nothing to fall back on.
        calendarView.c = null
        calendarView.a = null
        calendarView.b = null
        // Integer division, so an odd value such as 5 gives 2.
        calendarView.d = horizontalCalendar.f / 2
        val snapHelper = vl.c_2()
        snapHelper.f = horizontalCalendar
        snapHelper.g = horizontalCalendar.a
        snapHelper.b(snapHelper.g)
        val adapterParam = horizontalCalendar.k
        // The adapter is built with 1 in MONTHS mode and 0 for any other mode.
        if (horizontalCalendar.e == sl.d_2.MONTHS) {
            horizontalCalendar.b = tl.b_2(1, horizontalCalendar, adapterParam, horizontalCalendar.c, horizontalCalendar.d)
        } else {
            horizontalCalendar.b = tl.b_2(0, horizontalCalendar, adapterParam, horizontalCalendar.c, horizontalCalendar.d)
        }
        horizontalCalendar.a.adapter = horizontalCalendar.b
        val layoutView = horizontalCalendar.a
        layoutView.context
        val manager = HorizontalLayoutManager(0)
        manager.F = 90.0f
        layoutView.layoutManager = manager
        horizontalCalendar.a.addOnScrollListener(sl.c_2(horizontalCalendar))
        // Deferred with post, so it runs on a later pass of the UI thread, after the setup above,
        // with the initial date captured here.
        horizontalCalendar.a.post(PostedRunnable(27, horizontalCalendar, initialDate))
        horizontalCalendar.g = DateSelectListener(this)

        // The picker is filled from `calendar` before its listener is attached, so these
        // assignments do not trigger TimeChangeListener or an announcement.
        binding!!.timePicker.hour = calendar[Calendar.HOUR_OF_DAY]
        binding!!.timePicker.minute = calendar[Calendar.MINUTE]
        binding!!.timePicker.setOnTimeChangedListener(TimeChangeListener(this))
        // A 24-hour clock is used only when the device language is French.
        binding!!.timePicker.setIs24HourView(AppUtils.isDeviceLanguage(Language.FRENCH))

        val args = arguments
        if (args != null) {
            // The non-null cast fails if the arguments lack PLANNER_SCHEDULE. Schedule types other
            // than the two below leave the toggles as the layout sets them.
            val schedule = args.getSerializable("PLANNER_SCHEDULE") as PlannerScheduleType
            when (schedule) {
                PlannerScheduleType.LEAVE_AT -> {
                    binding!!.secondToggle.checked = true
                    binding!!.firstToggle.checked = false
                }

                PlannerScheduleType.ARRIVE_AT -> {
                    binding!!.secondToggle.checked = false
                    binding!!.firstToggle.checked = true
                }

                else -> {}
            }
        }

        // Kinds 1 and 2 both flip both toggles, so whichever one was checked swaps to the other.
        // Kind 0 confirms the selection.
        binding!!.secondToggle.setOnClickListener(ScheduleClickListener(this, 1))
        binding!!.firstToggle.setOnClickListener(ScheduleClickListener(this, 2))
        binding!!.confirmButton.setOnClickListener(ScheduleClickListener(this, 0))
    }

    companion object {
        /** The sheet showing a departure or arrival [type] at [time]. */
        fun newInstance(type: PlannerScheduleType, time: Calendar) = PlannerDateFragment().apply {
            // These keys are read back by name in onViewCreated, and the time is stored as epoch
            // milliseconds.
            arguments = Bundle().apply {
                putSerializable("PLANNER_SCHEDULE", type)
                putLong("TIMESTAMP", time.timeInMillis)
            }
        }
    }
}
