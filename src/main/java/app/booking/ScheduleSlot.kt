package app.booking

import android.view.View
import quebec.artm.chrono.R

/**
 * The views of one departure on a favourite stop's row (layout item_lineup_schedule, included as
 * schedule1 and schedule2). The shrinker merged this holder into a copy of Lottie's
 * AnimatableTransform (app/animation), whose field names the row's code reads: [skewMatrixA] the
 * time, [skewMatrixB] the time's second line, [skewMatrixC] the change's frame with [anchor] its
 * text and [matrixValues] the planned time, [position] the accessible icon, [scale] the bicycle
 * icon, [opacity] the crowding frame with [startOpacity] its icon, [endOpacity] the real-time mark
 * and [skew] its glossary button, [rotation] the live icon, [matrix] the whole departure.
 */
class ScheduleSlot(val holder: Any, view: View) {
    val matrix: View = view
    val skewMatrixA: View = view.findViewById(R.id.tv_schedule)
    val skewMatrixB: View = view.findViewById(R.id.tv_schedule_secondary)
    val skewMatrixC: View = view.findViewById(R.id.layout_schedule_modification)
    val anchor: View = view.findViewById(R.id.tv_schedule_modification)
    val matrixValues: View = view.findViewById(R.id.tv_schedule_planned)
    val position: View = view.findViewById(R.id.icon_accessible)
    val scale: View = view.findViewById(R.id.ic_bike_allowed)
    val opacity: View = view.findViewById(R.id.layout_traffic)
    val startOpacity: View = view.findViewById(R.id.icon_traffic)
    val endOpacity: View = view.findViewById(R.id.icon_realtime_predictive)
    val skew: View = view.findViewById(R.id.btn_traffic_glossary)
    val rotation: View = view.findViewById(R.id.icon_realtime)
}
