package app.ui.clicks

import android.os.Bundle
import quebec.artm.chrono.ui.communauto.flex.detail.TordeZaFragment

/**
 * Kind 11 of app.compose.layout.MultiplexLambda (R8-merged lambdas of many screens), split out for the
 * free-floating car's detail: the plate-number sheet's answer (its fragment result, under the detail's
 * request key) unlocks the reserved car with that plate. [action] is the merged class's kind (11).
 */
class PlateNumberResult(val target: Any, val action: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val plate = result.getString("meltario_plate_number_result") ?: return
        (target as TordeZaFragment).tordeZaViewModel.unlockWithPlate(plate)
    }
}
