/*
 * Holds the stop name, time and real-time animation views of one trip schedule row, looked up once
 * when the row is inflated.
 */
package app.schedule

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import quebec.artm.chrono.R

class TripScheduleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val stopName: TextView = view.findViewById(R.id.stop_name)
    val schedule: TextView = view.findViewById(R.id.schedule)
    val realtimeIcon: LottieAnimationView = view.findViewById(R.id.ic_realtime)
}
