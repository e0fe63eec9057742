/*
 * Holds the payment-method form's state as LiveData: the two input errors, the entered email and
 * owner name, and the save flag. Each starts with no value, so reads give null.
 */
package app.checkout

import androidx.lifecycle.MutableLiveData

data class CreatePaymentMethodDataModel(
    val emailError: MutableLiveData<String?> = MutableLiveData(),
    val ownerNameError: MutableLiveData<String?> = MutableLiveData(),
    val emailData: MutableLiveData<String?> = MutableLiveData(),
    val nameOwnerData: MutableLiveData<String?> = MutableLiveData(),
    val isSavePaymentMethodData: MutableLiveData<Boolean> = MutableLiveData()
)
