package stopschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.schedule2.StopInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import quebec.artm.chrono.R
import quebec.artm.chrono.ui.stopSchedule.StopScheduleFragment
import stopinfo.StopInfoFragment

/**
 * The taps of a stop's timetable on its legend and its stop's information: kinds 9 and 10 of the
 * click listener the shrinker merged (app/ui/listeners/ClickDispatcher.kt, which also holds other
 * screens' kinds). Kind 9 shows the legend in a bottom sheet ([obj2] is the tapped view); kind 10
 * opens the stop's information sheet ([obj2] is its StopInfo).
 */
class StopScheduleSheetClick(val kindID: Int, val obj1: Any, val obj2: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = obj1 as StopScheduleFragment
        when (kindID) {
            9 -> {
                val context = (obj2 as View).context
                val bottomSheetDialog = BottomSheetDialog(context)
                val sheetView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_legend_dialog, null)
                // The dismiss icon closes the sheet.
                sheetView.findViewById<ImageView>(R.id.legend_bottom_sheet_dismiss_icon).setOnClickListener { bottomSheetDialog.dismiss() }
                bottomSheetDialog.setContentView(sheetView)
                bottomSheetDialog.show()
            }
            else -> {
                val stopInfoFragment = StopInfoFragment()
                stopInfoFragment.arguments = Bundle().apply { putParcelable("STOP_INFO", obj2 as StopInfo) }
                // Nothing is shown once the fragment is detached.
                val activity = fragment.activity ?: return
                stopInfoFragment.show(activity.supportFragmentManager, "StopScheduleFragment")
            }
        }
    }
}
