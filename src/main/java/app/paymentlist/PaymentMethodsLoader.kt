/*
 * Loads the customer's saved cards through the use case and turns each into a display model for
 * the list. On success, each card gets a label made from its brand name and last four digits, an
 * expiry text and a brand icon, and the whole list replaces paymentMethods. On failure, a
 * FinishWithError is pushed to the provider's dialogLiveData and the list is left as it was. After
 * either branch, isLoading is cleared and dialogLiveData is set to EmptyState, so EmptyState is
 * always the last value it receives.
 */
package app.paymentlist

import android.app.Application
import app.ticket.model.EmptyState
import app.ticket.model.FinishWithError
import app.ticket.model.PaymentMethodDataModel
import quebec.artm.chrono.ticketing.domain.model.transitfare.Brand
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.GenericPaymentMethodException
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import quebec.artm.chrono.R

suspend fun ListPaymentMethodViewModel.loadPaymentMethods() {
    when (val response = getPaymentMethodsForPaymentUseCase.getCustomer()) {
        is SuccessResult -> {
            val paymentMethodList = response.data.map { paymentMethod ->
                getApplication<Application>().run {
                    val id = paymentMethod.id
                    // A card with brand equal to Brand.VISA.value and last4 "4242" fills the
                    // format string with "Visa" and "4242"; an unknown brand gives an empty brand
                    // name.
                    val name = String.format(
                        getString(R.string.item_payment_method_displayed_card_number),
                        when (paymentMethod.brand) {
                            Brand.VISA.value -> "Visa"
                            Brand.MASTERCARD.value -> "Mastercard"
                            Brand.AMEX.value -> "American Express"
                            Brand.DISCOVER.value -> "Discover"
                            Brand.DINERS_CLUB.value -> "Diners Club"
                            Brand.UNION_PAY.value -> "UnionPay"
                            Brand.JCB.value -> "JCB"
                            else -> ""
                        },
                        paymentMethod.last4
                    )
                    // The month is zero-padded and the year is cut to its last two digits, so
                    // month 3 and year 2027 give "03/27" inside the expiry string.
                    val expiry = String.format(
                        getString(R.string.item_payment_method_displayed_expiry_date),
                        String.format(
                            "%02d/%s",
                            paymentMethod.expiryMonth,
                            paymentMethod.expiryYear.toString().run { substring(length - 2, length) }
                        )
                    )
                    // This uses the same brand match as the name, and any brand not listed falls
                    // back to the generic credit-card icon.
                    val icon = when (paymentMethod.brand) {
                        Brand.VISA.value -> R.drawable.ic_card_visa
                        Brand.MASTERCARD.value -> R.drawable.ic_card_mastercard
                        Brand.AMEX.value -> R.drawable.ic_card_amex
                        Brand.DISCOVER.value -> R.drawable.ic_card_discover
                        Brand.DINERS_CLUB.value -> R.drawable.ic_card_dinners
                        Brand.UNION_PAY.value -> R.drawable.ic_card_union_pay
                        Brand.JCB.value -> R.drawable.ic_card_jcb
                        else -> R.drawable.ic_credit_card
                    }
                    // Every item is built with false as its last argument, whatever
                    // selectedPaymentId holds.
                    PaymentMethodDataModel(
                        id, name, expiry, icon, false
                    )
                }
            }

            // The whole list is replaced, so an empty response gives an empty list.
            paymentMethods.value = paymentMethodList
        }
        is ErrorResult -> {
            // Here paymentMethods is not written, so the list shown before the load stays in
            // place.
            paymentMethodProvider.dialogLiveData.value =
                FinishWithError(GenericPaymentMethodException())
        }
    }

    isLoading.value = false
    paymentMethodProvider.dialogLiveData.value = EmptyState.instance
}
