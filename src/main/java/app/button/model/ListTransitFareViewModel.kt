/*
 * Backs the transit fare list screen with LiveData flags and rows, filled from the fare, login and
 * purchase use cases. loadPurchaseState launches purchaseStateLambda. That lambda sets
 * isUserLogged and isPurchaseAllowed first, and then, only for a logged user, runs loadFares
 * between isLoading true and false. loadFares maps each fetched fare to a row with a plural trip
 * label, keeps the raw fares, and derives isEmpty and isListVisible; a failure shows an error
 * dialog and clears both lists.
 */
package app.button.model

import kotlinx.coroutines.launch
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.deeplink.IsChronoAccountUseCase as GetIsUserLoggedCase
import analytics.Analytics
import analytics.AnalyticsTracker
import dialog.CustomDialogDataModel
import app.payment2.TransitFare
import app.fareusecase.GetTransitFaresUseCase
import app.navigation.NavigationTaskFactory
import app.config.check.PurchaseActivationChecker as GetIsTransitFarePurchaseAllowedUseCase
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import quebec.artm.chrono.R
import app.binding.adapters.BaseViewModel
import javax.inject.Inject

/**
 * analytics is used only in init, where it is cast to AnalyticsTracker; any other implementation
 * makes construction throw ClassCastException.
 */
class ListTransitFareViewModel @Inject constructor(
    application: Application,
    val getTransitFaresUseCase: GetTransitFaresUseCase,
    val getIsUserLoggedCase: GetIsUserLoggedCase,
    val getIsTransitFarePurchaseAllowedUseCase: GetIsTransitFarePurchaseAllowedUseCase,
    analytics: Analytics,
) : BaseViewModel(application) {
    /**
     * Field-injected after the constructor runs, so reading secretDataSource before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigationTaskFactory: NavigationTaskFactory
    override val secretDataSource: NavigationTaskFactory get() = navigationTaskFactory

    val items: MutableLiveData<List<TransitFareViewItem>> = MutableLiveData(emptyList())
    val isEmpty: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts true. loadFares reads it with !!, so it must hold a value then, and
     * purchaseStateLambda sets it before calling loadFares.
     */
    val isUserLogged: MutableLiveData<Boolean> = MutableLiveData(true)
    val isListVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isPurchaseAllowed: MutableLiveData<Boolean> = MutableLiveData(true)

    var fares: List<TransitFare> = emptyList()

    init {
        (analytics as AnalyticsTracker).trackPageView("payment_transit_fare_list")
    }

    suspend fun loadFares() {
        val result = getTransitFaresUseCase.execute()
        if (result is SuccessResult) {
            val data = result.data
            fares = data
            // Assigning value rather than posting it means loadFares must run on the main thread.
            items.value = data.map { fare ->
                val quantityString = getApplication<Application>().resources.getQuantityString(
                    R.plurals.transit_fare_item_number_trip_remaining,
                    fare.tripCount,
                )
                // With tripCount 3, getQuantityString picks the plural form for 3 and
                // String.format puts 3 into it.
                TransitFareViewItem(
                    fare.name,
                    String.format(quantityString, fare.tripCount),
                    fare.id,
                    fare.details,
                    fare.isActive,
                )
            }
            isEmpty.value = data.isEmpty()
            // A logged user with 0 fares gets isEmpty true and a hidden list; with 2 fares the
            // list shows.
            isListVisible.value = isUserLogged.value!! && !isEmpty.value!!
        } else if (result is ErrorResult) {
            showCustomDialog(
                CustomDialogDataModel(
                    title = getString(R.string.list_transit_fare_load_fare_error_title),
                    subtitle = getString(R.string.list_transit_fare_load_fare_error_message),
                    primaryAction = getString(R.string.generic_error_ok),
                    secondaryAction = getString(R.string.generic_error_retry),
                ),
            )
            // isEmpty stays false so a failed load is not shown as an empty list.
            isEmpty.value = false
            isListVisible.value = false
            fares = emptyList()
            items.value = emptyList()
        }
    }

    /** The list's navigation, under the name the screen observes it by. */
    val navigationTaskLiveData get() = navigationEvents

    /** The screen's (re)start: the login and purchase state, then a logged user's fares. */
    fun loadPurchaseState() {
        launch(block = purchaseStateLambda(this))
    }
}
