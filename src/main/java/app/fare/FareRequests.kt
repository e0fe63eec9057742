package app.fare

import app.payment2.PaymentMethod
import app.payment2.PurchasableTransitFare
import app.payment2.TransitFare
import app.result.Result2

/** The fares the agency sells. */
@Suppress("UNCHECKED_CAST")
suspend fun TicketingRepository.getPurchasableTransitFares(agencyCode: String): Result2<List<PurchasableTransitFare>> =
    PurchasableFaresLoader(this, agencyCode).load() as Result2<List<PurchasableTransitFare>>

/** The user's fares: those still valid, or with [onlyExpired] the expired ones (the history). */
@Suppress("UNCHECKED_CAST")
suspend fun TicketingRepository.getTransitFares(onlyExpired: Boolean): Result2<List<TransitFare>> =
    TransitFaresLoader(this, onlyExpired).load() as Result2<List<TransitFare>>

/** The user's saved payment methods. */
@Suppress("UNCHECKED_CAST")
suspend fun PaymentRepository.getPaymentMethods(): Result2<List<PaymentMethod>> =
    PaymentMethodsLoader(this).load() as Result2<List<PaymentMethod>>
