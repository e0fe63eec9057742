/*
 * Maps raw values to drawable resource ids for a battery charge level, a disruption cause or
 * severity, and a line name. Each function checks its cases in order and falls back to a default
 * icon for unmatched input. The one exception is batteryIconRes, which returns null when the
 * charge is null.
 */
package app.chrono.support

import androidx.annotation.DrawableRes
import app.meltario.AgeGroup
import app.meltario.DisruptionCause
import quebec.artm.chrono.R

object IconResolver {

    @JvmStatic
    @DrawableRes
    fun batteryIconRes(charge: Float?): Int? = when {
        charge == null    -> null
        charge > 0.8      -> R.drawable.ic_charge_80_100
        charge > 0.6      -> R.drawable.ic_charge_60_80
        charge > 0.4      -> R.drawable.ic_charge_40_60
        charge > 0.2      -> R.drawable.ic_charge_20_40
        else              -> R.drawable.ic_charge_0_20
    }

    @JvmStatic
    @DrawableRes
    fun disruptionIconRes(cause: String?, severity: String?): Int = when {
        cause == DisruptionCause.TECHNICAL_PROBLEM.value    -> R.drawable.ic_pertubation_maintenance
        cause == DisruptionCause.MAINTENANCE.value    -> R.drawable.ic_pertubation_maintenance
        cause == DisruptionCause.ACCIDENT.value       -> R.drawable.ic_pertubation_accident
        cause == DisruptionCause.WEATHER.value        -> R.drawable.ic_pertubation_weather
        cause == DisruptionCause.CONSTRUCTION.value   -> R.drawable.ic_pertubation_construction
        cause == DisruptionCause.POLICE_ACTIVITY.value -> R.drawable.ic_pertubation_police_activity
        cause == DisruptionCause.MEDICAL_EMERGENCY.value -> R.drawable.ic_pertubation_medical_emergency
        cause == DisruptionCause.STRIKE.value         -> R.drawable.ic_pertubation_strike
        severity == AgeGroup.MAJEUR.value             -> R.drawable.ic_pertubation_accident
        else                                          -> R.drawable.ic_pertubation_maintenance
    }

    @JvmStatic
    @DrawableRes
    fun lineIconRes(lineName: String?): Int {
        // The line name must match a key exactly; a null or unknown name falls back to the logo.
        if (lineName != null && StationIconMap.iconsByName.containsKey(lineName)) {
            return StationIconMap.iconsByName.getValue(lineName) as Int
        }
        return R.drawable.ic_chrono_logo
    }

}
