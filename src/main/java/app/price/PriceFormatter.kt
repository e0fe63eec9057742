package app.price

import android.content.Context
import app.payment2.PurchasableTransitFare
import app.payment2.TransitFare
import app.ticket.model.PurchasableTransitFareDataModel
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import quebec.artm.chrono.ticketing.data.api.model.transitfare.TransitFareDataResponse
import trip.Trip

/**
 * The mobile fares' formatting: the backend's fare as the app's model, amounts in dollars and the
 * dates of trips. Timestamps are in seconds, as the backend sends them.
 */
object PriceFormatter {

    /** A fare the user owns, with its trips, as the backend describes it. */
    fun toTransitFare(response: TransitFareDataResponse): TransitFare = TransitFare(
        response.id,
        response.ticketNumber,
        response.agencyCode,
        response.title ?: response.description,
        response.urlIcon,
        response.hasValidatedTrip,
        response.tripRemainingQuantity,
        response.type,
        response.trips.map {
            Trip(
                it.id,
                it.tripNumber,
                it.isValidated,
                it.activationDate,
                it.expirationDate,
                it.activationDateTimestamp,
                it.expirationDateTimestamp,
            )
        },
    )

    /** An amount in dollars, in the app's language ("4,50 $", "$4.50"). */
    fun formatPrice(context: Context, amount: Double): String =
        NumberFormat.getCurrencyInstance(Locale(language(context), "CA")).format(amount)

    /** Date and time of a trip ("2024-03-05 08:15"). */
    fun formatDateTime(seconds: Long): String = format("yyyy-MM-dd HH:mm", seconds)

    /** The day of a trip, as the history's headers show it ("mardi 5 mars 2024"). */
    fun formatDay(seconds: Long): String = format("EEEE d MMMM yyyy", seconds)

    fun formatDate(seconds: Long): String = format("yyyy-MM-dd", seconds)

    fun formatTime(seconds: Long): String = format("HH:mm", seconds)

    private fun format(pattern: String, seconds: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(seconds * 1000))

    private fun language(context: Context): String = context.resources.configuration.locales[0].language
}

/** The basket's total, as the footer shows it. */
fun formatAmount(context: Context, amount: Double): String = PriceFormatter.formatPrice(context, amount)

/** A fare of the catalogue as a row of the basket, with the quantity of it in the basket. */
fun buildFareItem(fare: PurchasableTransitFare, context: Context, quantity: Int): PurchasableTransitFareDataModel =
    PurchasableTransitFareDataModel(
        fare.id,
        fare.title,
        PriceFormatter.formatPrice(context, fare.fare),
        fare.iconUrl,
        fare.description.orEmpty(),
        quantity.toString(),
        quantity > 0,
    )
