package app.ticketing.model

import quebec.artm.chrono.ticketing.data.helpers.Warning

/**
 * What the fare offer request answers: the offer (ProductFareOffer) or a load still pending on the
 * card (PendingLoadingOperation), each with its warnings.
 */
abstract class WarningHolder(open val warnings: List<Warning>)
