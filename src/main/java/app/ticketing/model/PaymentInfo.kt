package app.ticketing.model

/**
 * How a purchase is to be paid (WebPaymentInfo: on a hosted web page).
 */
abstract class PaymentInfo
