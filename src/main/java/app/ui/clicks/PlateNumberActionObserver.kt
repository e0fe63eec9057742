package app.ui.clicks

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.events.Dismissed
import app.ui.events.SendPlateNumber
import ui.plate.PlateNumberFragment

/**
 * Kind 15 of app.compose.lambdas.DispatchLambda (one observer class that the shrinker merged from
 * many screens' observers), split out for the plate-number sheet: a sent plate goes back to the
 * caller through the fragment result API under the request key of the sheet's arguments, then the
 * sheet closes; a dismissal only closes it. [action] is the merged class's kind (15).
 */
class PlateNumberActionObserver(val target: Any, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val sheet = target as PlateNumberFragment
        when (value) {
            is SendPlateNumber -> {
                // A plate needs the request key argument; without it this throws.
                val requestKey = sheet.arguments?.getString("meltario_plate_number_key")
                    ?: throw IllegalStateException("A request key is needed to return the plate number")
                sheet.setFragmentResult(requestKey, bundleOf("meltario_plate_number_result" to value.plateNumber))
                sheet.dismiss()
            }
            Dismissed.INSTANCE -> sheet.dismiss()
            else -> throw IllegalArgumentException("Unexpected action received")
        }
    }
}
