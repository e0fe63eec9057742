/*
 * Immutable view state for one fare, with counts already turned into display text.
 */
package app.nav.trip

import trip.Trip

data class ValidatedFareDataModel(
    val id: Long,
    val ticketNumber: String,
    val description: String,
    val agencyCode: String,
    val iconUrl: String,
    val tripLeft: String,
    val tripLeftString: String,
    val isValid: Boolean,
    val trips: List<Trip>)
