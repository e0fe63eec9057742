/*
 * Pairs an optional trip origin and destination, null by default, made Parcelable through the
 * Parcelize plugin.
 */
package chrono.artm.quebec.chronoapiclient.data.domain

import app.meltario.PlanningAddress

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Planning(
    val origin: PlanningAddress? = null,
    val destination: PlanningAddress? = null
) : Parcelable
