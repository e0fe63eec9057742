package quebec.artm.chrono.ticketing.domain.model.transitfare

/** A payment card's network, under the code the payment provider gives it. */
enum class Brand(val value: String) {
    VISA("visa"),
    MASTERCARD("mastercard"),
    AMEX("amex"),
    DISCOVER("discover"),
    DINERS_CLUB("diners"),
    UNION_PAY("unionpay"),
    JCB("jcb")
}
