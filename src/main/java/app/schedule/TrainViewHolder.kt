/*
 * Keeps references to the views of one row, each found by id once at construction, so a binder can
 * set them directly on every reuse. The views form groups: a header with a divider, planned and
 * frequency times, a modification time with its text, more-info and train-number text, status
 * icons, and a traffic section. Every lookup is stored as non-null, so inflating a layout that
 * lacks any of these ids fails here.
 */
package app.schedule

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import quebec.artm.chrono.R

class TrainViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: View = view
    val divider: View = view.findViewById(R.id.divider)

    val headerTitle: TextView = view.findViewById(R.id.header_title)

    val scheduleTime: TextView = view.findViewById(R.id.scheduleTime)
    val frequencyTime: TextView = view.findViewById(R.id.frequencyTime)

    val modificationPlannedTime: TextView = view.findViewById(R.id.modificationPlannedTime)
    val modificationText: TextView = view.findViewById(R.id.modificationText)

    val moreInfo: TextView = view.findViewById(R.id.more_info)
    val trainNumber: TextView = view.findViewById(R.id.train_number)

    val accessibilityIcon: ImageView = view.findViewById(R.id.ic_accessibility)
    val bikeAllowedIcon: ImageView = view.findViewById(R.id.ic_bike_allowed)
    /**
     * Unlike the other icons, the realtime icon is a Lottie animation view rather than a plain
     * ImageView.
     */
    val realtimeIcon: LottieAnimationView = view.findViewById(R.id.ic_realtime)

    val trafficImage: ImageView = view.findViewById(R.id.traffic_imageView)
    val trafficButton: Button = view.findViewById(R.id.traffic_button)
    val trafficLayout: View = view.findViewById(R.id.traffic_layout)
    val trafficRealtimeAnimation: ImageView = view.findViewById(R.id.traffic_realtime_animation)
}
