package app.payment4

import androidx.lifecycle.MutableLiveData

/* Observable state of the transit fare payment screen */
data class PayTransitFareDataModel(
    val termConditions: MutableLiveData<String>,
    val isTermsCheckedData: MutableLiveData<Boolean> = MutableLiveData(false),
    val isSavePaymentMethodData: MutableLiveData<Boolean> = MutableLiveData(false),
    val isNewPayment: MutableLiveData<Boolean> = MutableLiveData(true),
    val termError: MutableLiveData<String> = MutableLiveData(""),
    val isLoadingPaymentMethod: MutableLiveData<Boolean> = MutableLiveData(true),
    val isPaymentProcessing: MutableLiveData<Boolean> = MutableLiveData(false),
    val isPaymentAvailable: MutableLiveData<Boolean> = MutableLiveData(false)
)
