package app.payment2

import trip.Trip

/**
 * Represents an (already purchased) transit fare, identified by its ticket number.
 */
data class TransitFare(val id: Long, val ticketNumber: String, val agencyCode: String, val title: String, val iconUrl: String, val hasValidatedTrip: Boolean, val tripRemainingQuantity: Int, val type: String, val trips: List<Trip>)
