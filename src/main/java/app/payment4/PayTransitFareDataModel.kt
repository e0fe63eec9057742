/*
 * Holds the payment screen's state as MutableLiveData fields with starting values, and exposes
 * each field again under a second name through a getter. Each getter returns the same instance, so
 * a value posted under either name reaches the observers of both names.
 */
package app.payment4

import androidx.lifecycle.MutableLiveData

/* Observable state of the transit fare payment screen */
data class PayTransitFareDataModel(
    val termConditions: MutableLiveData<String>,
    @JvmField val isTermsCheckedData: MutableLiveData<Boolean> = MutableLiveData(false),
    val isSavePaymentMethodData: MutableLiveData<Boolean> = MutableLiveData(false),
    val isNewPayment: MutableLiveData<Boolean> = MutableLiveData(true),
    @JvmField val termError: MutableLiveData<String> = MutableLiveData(""),
    @JvmField val isLoadingPaymentMethod: MutableLiveData<Boolean> = MutableLiveData(true),
    val isPaymentProcessing: MutableLiveData<Boolean> = MutableLiveData(false),
    val isPaymentAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
) {
    /** The same states, under the names the screen's binding (TransitFareFragmentBinding) reads them by. */
    val checkBoxChecked get() = isTermsCheckedData
    val optionalCheckBoxChecked get() = isSavePaymentMethodData
    val optionalCheckBoxVisible get() = isNewPayment
    val errorMessage get() = termError
    /**
     * This is the same object as isLoadingPaymentMethod, so it starts as true.
     */
    val contentVisible get() = isLoadingPaymentMethod
    val progressVisible get() = isPaymentProcessing
    val buttonEnabled get() = isPaymentAvailable
}
