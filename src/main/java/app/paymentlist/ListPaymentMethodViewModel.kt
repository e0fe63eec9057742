/*
 * Holds the state of the payment-method list and links it to the payment-method provider. On
 * construction it initializes the provider and observes its stateLiveData without a lifecycle,
 * copying each value into messages until onCleared removes the observer. The loader extension
 * fills paymentMethods and clears isLoading.
 */
package app.paymentlist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.binding.adapters.BaseViewModel
import app.navigation.NavigationTaskFactory
import app.ticket.model.PaymentMethodDataModel
import app.ticket.model.PaymentMethodProvider
import payment.flow.GetCustomerUseCase
import javax.inject.Inject

class ListPaymentMethodViewModel @Inject constructor(
    application: Application,
    val getPaymentMethodsForPaymentUseCase: GetCustomerUseCase,
    val paymentMethodProvider: PaymentMethodProvider
): BaseViewModel(application) {
    @Inject lateinit var navigationTaskFactory: NavigationTaskFactory
    val paymentMethods = MutableLiveData<List<PaymentMethodDataModel>>()
    var selectedPaymentId: String? = null
    /**
     * Starts as true, so a loading state shows before the first load finishes.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    val messages: MutableLiveData<Any> = MutableLiveData()
    /** The list's heading, as its layout reads it (nothing sets it in this version). */
    val title: MutableLiveData<String> = MutableLiveData()

    // Forwards the provider's state updates
    private val providerObserver = Observer<Any?> { messages.value = it }

    /**
     * Reading this before field injection has run throws, because the backing property is
     * lateinit.
     */
    override val secretDataSource: NavigationTaskFactory
        get() = navigationTaskFactory

    /**
     * observeForever is not bound to any lifecycle, so the observer added here stays until
     * onCleared removes it.
     */
    init {
        paymentMethodProvider.initialize()
        paymentMethodProvider.stateLiveData.observeForever(providerObserver)
    }

    override fun onCleared() {
        // Removing the observer here stops the provider from holding this view model after it is
        // cleared.
        paymentMethodProvider.stateLiveData.removeObserver(providerObserver)
    }
}
