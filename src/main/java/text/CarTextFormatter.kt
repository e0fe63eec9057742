package text

import android.content.Context
import app.card.ui.AppUtils
import app.meltario.PowerType
import app.meltario.ResourceState
import app.meltario.TordeZa
import quebec.artm.chrono.R

/** The free-floating car's texts as its detail shows them (its title, motor, model, last use, charge). */
object CarTextFormatter {

    /** Brand and model, with the colour after a dash when the car reports one (as the cars nearby list names it). */
    fun formatVehicleTitle(car: TordeZa, context: Context): String =
        listOfNotNull(car.brand, car.model).joinToString(" ").ifEmpty { context.getString(R.string.unknown_information) } +
            (car.color?.let { " - $it" } ?: "")

    fun getFuelTypeLabel(car: TordeZa, context: Context): String = context.getString(
        when (car.motorType) {
            PowerType.ELECTRIC -> R.string.flex_electric_vehicle_label
            PowerType.GAS -> R.string.flex_gas_vehicle_label
        }
    )

    /** The car's last use as a date and time, none when the backend sends none. */
    fun getLastUseText(car: TordeZa, context: Context, status: ResourceState): String? =
        car.lastUsed?.let { AppUtils.formatDateTime(context, it) }

    fun modelTypeName(modelType: String): String = modelType

    fun getDisplayCharge(car: TordeZa, context: Context): String = AppUtils.getDisplayCharge(car, context)

    fun describeAddress(car: TordeZa, context: Context): String = AppUtils.describeAddress(car, context)
}
