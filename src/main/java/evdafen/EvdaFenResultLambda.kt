package evdafen

import android.app.Activity
import android.content.Intent
import app.map.element.BaseIconState
import quebec.artm.chrono.ui.evdafen.EvdaFenActivity

// Result type 0 returns the chosen place to the caller; any other type forwards a request to the map.
class EvdaFenResultLambda(private val activity: EvdaFenActivity,
                               private val resultType:Int): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(resultType){
            0 ->{
                // This cast throws unless value is a PlaceOnMap, so only result type 0 should
                // receive one.
                val placeOnMap = value as PlaceOnMap
                // The extra key must match the one EvdaFenContract reads, or the caller
                // receives null.
                val data = Intent().putExtra("address_on_map_result_extra", placeOnMap)
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            }
            else->{
                val request = value as BaseIconState
                activity.mapViewModel.onMapRequest(request)
            }
        }


    }
}
