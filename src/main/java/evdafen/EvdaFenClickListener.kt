package evdafen

import android.view.View
import app.map.element.ResetIcon
import quebec.artm.chrono.ui.evdafen.EvdaFenActivity

// Action 0 sends a reset request to the map; any other action closes the screen.
class EvdaFenClickListener(private val activity: EvdaFenActivity,
                                private val action:Int):View.OnClickListener {
    /**
     * Closing through action 17 sets no result, so the caller gets RESULT_CANCELED and parseResult
     * returns null.
     */
    override fun onClick(v: View?) {
        when(action){
            0 ->{
                activity.mapViewModel.onMapRequest(ResetIcon.instance)
            }
            else ->{
                activity.finish()
        }
    }
}
}
