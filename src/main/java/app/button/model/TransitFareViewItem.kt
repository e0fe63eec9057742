package app.button.model

import app.payment2.TransitFare

/** A row of the fare list: the row's data model, built from the user's fare. */
typealias TransitFareViewItem = TransitFareDataModel

/** The fare's title, as the row shows it. */
val TransitFare.name: String get() = title

/** The trips left on the fare. */
val TransitFare.tripCount: Int get() = tripRemainingQuantity

/** The fare's agency icon, the row's detail. */
val TransitFare.details: String get() = iconUrl

/** Whether a trip of the fare is being ridden (validated and not yet expired). */
val TransitFare.isActive: Boolean get() = hasValidatedTrip
