/*
 * Turns a card read from the reader (CardInfo) and each of its fares (TransitFare) into the
 * ready-to-show models of the display-card screen. Every visible text is resolved here through the
 * Application's string resources, along with a spoken description built from that same text. The
 * fare row reuses displayName and fareStatusText for both its visible and spoken text. Apart from
 * the clock read that picks a fare's validity wording, these functions depend only on their
 * inputs.
 */
package app.opus

import android.app.Application
import app.resources.DrawableIds
import app.resources.StringResources2
import app.ticketing.model.CardInfo
import app.ticketing.model.TransitFare
import app.util.formatDate
import quebec.artm.chrono.ticketing.domain.model.opus.CardStatus
import quebec.artm.chrono.ticketing.domain.model.opus.CardType
import quebec.artm.chrono.ticketing.domain.model.opus.FareStatus
import quebec.artm.chrono.ticketing.domain.model.opus.ProfileType

/**
 * The card read as the display-card screen shows it: its number, expiry, profile, status and
 * visual with their spoken descriptions. [isLoadingInProgress] marks a card read just after a fare
 * was written to it.
 */
fun CardInfo.toCardDataModel(context: Application, isLoadingInProgress: Boolean): CardDataModel {
    // The expiry is formatted once and reused by both expiry texts; with no expiry date both come
    // out empty.
    val expiry = expiryDate?.formatDate("dd MMM yyyy")
    // Statuses other than the four listed give an empty status text, and its spoken description
    // then wraps that empty text.
    val statusText = when (cardStatus) {
        CardStatus.REGISTERED -> context.getString(StringResources2.card_info_status_registered)
        CardStatus.NOT_REGISTERED -> context.getString(StringResources2.card_info_status_not_registered)
        CardStatus.EXPIRED -> context.getString(StringResources2.card_info_status_expired)
        CardStatus.DEACTIVATED -> context.getString(StringResources2.card_info_status_deactivated)
        else -> ""
    }
    // The profile's type may be null, which is treated like STANDARD.
    val profileLabel = when (profileSummary?.type) {
        ProfileType.ALL_AB -> context.getString(StringResources2.card_info_profile_all_ab)
        ProfileType.ALL_ABC -> context.getString(StringResources2.card_info_profile_all_abc)
        ProfileType.ALL_ABCD -> context.getString(StringResources2.card_info_profile_all_abcd)
        ProfileType.OUTSIDE -> context.getString(StringResources2.card_info_profile_outside)
        // An occasional card has no profile to show.
        ProfileType.STANDARD, null -> if (cardType == CardType.CPO) "" else context.getString(StringResources2.card_info_profile_standard)
    }
    // The serial number always starts with "# "; a card with no number shows "# " alone and an
    // empty spoken description.
    return CardDataModel(
        serialNumber = "# ${number ?: ""}",
        serialNumberContentDescription = number?.let {
            // The number is spelled out character by character, so "1234" becomes the label
            // followed by "1 2 3 4", and each digit is read out on its own.
            context.getString(StringResources2.card_info_serial_number_content_description) + " " + it.toCharArray().joinToString(" ")
        } ?: "",
        expiryText = expiry?.let { context.getString(StringResources2.card_info_expiration_date, it) } ?: "",
        expiryTextContentDescription = expiry?.let { context.getString(StringResources2.card_info_expiration_date_content_description, it) } ?: "",
        hasExpirationAlert = isExpired || isExpiringSoon,
        profile = profileSummary?.type,
        profileLabel = profileLabel,
        profileLabelContentDescription = context.getString(StringResources2.card_info_profile_content_description, profileLabel),
        status = cardStatus,
        statusText = statusText,
        statusContentDescription = context.getString(StringResources2.card_info_status_content_description, statusText),
        visual = if (cardType == CardType.CPO) DrawableIds.ic_occasional else DrawableIds.ic_opus,
        visualContentDescription = context.getString(
            if (cardType == CardType.CPO) StringResources2.card_info_cpo_content_description else StringResources2.card_info_cpt_content_description
        ),
        warnings = blockedReasons,
        cardType = cardType,
        hasLoadedCard = isLoadingInProgress,
        // More fares can be bought for an unexpired, active card the fare offer has products for.
        isPurchaseFareAllowed = hasPurchasableProducts && blockedReasons.isEmpty() && !isExpired && cardStatus != CardStatus.DEACTIVATED,
        hasNoPurchasableContract = transitFares.none { it.isRenewable }
    )
}

/** The fare's title, or the not-available text when it has none. */
fun TransitFare.displayName(context: Application): String =
    if (!title.isNullOrEmpty()) title else context.getString(StringResources2.not_available_full)

/**
 * Each branch names a distinct string. The when has no else, so it must list every FareStatus
 * value to compile.
 */
fun TransitFare.fareStatusText(context: Application): String = context.getString(
    when (status) {
        FareStatus.NOT_YET_ACTIVE -> StringResources2.fare_status_not_yet_active
        FareStatus.DEACTIVATED -> StringResources2.fare_status_deactivated
        FareStatus.EXPIRED -> StringResources2.fare_status_expired
        FareStatus.VALID -> StringResources2.fare_status_valid
        FareStatus.EMPTY -> StringResources2.fare_status_empty
    }
)

/**
 * One fare of the card as a row of the display-card screen: its trips left, and its validity (up
 * to its end once started, from its start to its end before).
 */
fun TransitFare.toCardTransitFareDataModel(context: Application): CardTransitFareDataModel {
    // Validity is shown only when the fare says it has validity information and both dates are
    // set; otherwise the text is empty.
    val validityText = if (hasValidityInfo && startDate != null && endDate != null) {
        // startDate is compared with System.currentTimeMillis(), so it is in milliseconds. A fare
        // whose start equals the current instant counts as started.
        if (System.currentTimeMillis() >= startDate) {
            context.getString(StringResources2.valid_until, endDate.formatDate("dd MMM yyyy"))
        } else {
            // A fare that has not started shows its start without a year and its end with one, for
            // example "05 Mar" to "31 Mar 2024".
            context.getString(StringResources2.valid_from_to, startDate.formatDate("dd MMM"), endDate.formatDate("dd MMM yyyy"))
        }
    } else {
        ""
    }
    // displayName and fareStatusText are each called twice, once for the visible text and once for
    // its spoken description.
    return CardTransitFareDataModel(
        title = displayName(context),
        description = if (description.isNullOrEmpty()) context.getString(StringResources2.not_available_full) else description,
        titleContentDescription = displayName(context),
        acronym = acronym ?: "",
        acronymContentDescription = acronym?.let { context.getString(StringResources2.card_transit_fare_acronym_content_description, it) } ?: "",
        isUnitary = isUnitary,
        remainingTripContentDescription = remainingTrip?.let {
            // A null trip count gives an empty text and description, while 0 still shows "0".
            context.getString(StringResources2.card_transit_fare_remaining_trip_content_description, it)
        } ?: "",
        remainingTrip = remainingTrip?.toString() ?: "",
        validityDateText = validityText,
        status = status,
        statusText = fareStatusText(context),
        statusContentDescription = context.getString(StringResources2.card_transit_fare_status_content_description, fareStatusText(context)),
        isRenewable = isRenewable,
        productId = productId,
        contractCode = contractCode
    )
}
