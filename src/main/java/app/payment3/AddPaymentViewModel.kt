/*
 * Holds state for the add-payment form: loading and completed start at false, and result starts
 * empty. Creating the view model launches LoadStateCoroutine, which may fill result and set
 * completed.
 */
package app.payment3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.binding.adapters.BaseViewModel
import app.navigation.NavigationTaskFactory
import app.repository2.PaymentMethodRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddPaymentViewModel @Inject constructor(
    application: Application
) : BaseViewModel(application) {

    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory
    /**
     * The secret data source is just the injected navigation task factory.
     */
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory
    @Inject
    lateinit var paymentRepository: PaymentMethodRepository

    val loading: MutableLiveData<Boolean?> = MutableLiveData(false)

    val completed: MutableLiveData<Boolean?> = MutableLiveData(false)

    val result: MutableLiveData<Any?> = MutableLiveData()

    init {
        // Runs once at construction; the launched coroutine's own scope is passed so that both
        // loads run as its children.
        launch { LoadStateCoroutine(this@AddPaymentViewModel).run(this) }
    }

}
