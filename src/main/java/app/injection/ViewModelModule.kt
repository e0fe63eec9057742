/*
 * Registers ViewModel classes into a Dagger multibound map. Each method pairs @IntoMap with a
 * @ViewModelKey class, and Dagger collects these entries into the Map<Class<out ViewModel>,
 * Provider<ViewModel>> that ViewModelFactory looks up. Each method returns the instance Dagger
 * injects as its parameter, typed as ViewModel. Dagger rejects two methods that name the same key
 * class as a duplicate map key.
 */
package app.injection

import androidx.lifecycle.ViewModel
import opus.basket.BasketViewModel
import app.ticketing.CreditCardWebViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import filters.OpusFilterViewModel
import app.constants.LoadCardInstructionViewModel
import app.ui.mapping.OpusNavigationViewModel
import app.flow3.PaymentChoiceViewModel
import products.list.ProductListViewModel
import app.opus.ReadCardViewModel
import readcardinstruction.ReadCardInstructionViewModel
import app.receipt.ReceiptViewModel
import tutorial.TutorialViewModel

/**
 * Module to provide all the ViewModels classes and how to instantiate them.
 */
@Module
class ViewModelModule {
    /**
     * The key class must match the returned instance. ViewModelFactory casts the provider's result
     * to the requested type without a check, so a mismatched key would hand callers an object of
     * the wrong class.
     */
    @Provides
    @IntoMap
    @ViewModelKey(value = TutorialViewModel::class)
    fun provideTutorialViewModel(tutorialViewModel: TutorialViewModel): ViewModel = tutorialViewModel

    /**
     * Method names play no part in the map: this one says filter list, yet its entry is keyed by
     * OpusFilterViewModel.
     */
    @Provides
    @IntoMap
    @ViewModelKey(value = OpusFilterViewModel::class)
    fun provideFilterListViewModel(filterListViewModel: OpusFilterViewModel): ViewModel = filterListViewModel

    @Provides
    @IntoMap
    @ViewModelKey(value = ReadCardInstructionViewModel::class)
    fun provideReadCardInstructionViewModel(readCardInstructionViewModel: ReadCardInstructionViewModel): ViewModel =
        readCardInstructionViewModel

    @Provides
    @IntoMap
    @ViewModelKey(value = LoadCardInstructionViewModel::class)
    fun provideLoadCardInstructionViewModel(loadCardInstructionViewModel: LoadCardInstructionViewModel): ViewModel =
        loadCardInstructionViewModel

    /**
     * None of these methods carries a scope annotation, so each Provider.get made by the factory
     * calls the method again and asks Dagger for its parameter anew.
     */
    @Provides
    @IntoMap
    @ViewModelKey(value = ProductListViewModel::class)
    fun provideProductListViewModel(productListViewModel: ProductListViewModel): ViewModel = productListViewModel

    @Provides
    @IntoMap
    @ViewModelKey(value = ReadCardViewModel::class)
    fun provideReadCardViewModel(readCardViewModel: ReadCardViewModel): ViewModel = readCardViewModel

    @Provides
    @IntoMap
    @ViewModelKey(value = OpusNavigationViewModel::class)
    fun provideOpusViewModel(opusViewModel: OpusNavigationViewModel): ViewModel = opusViewModel

    @Provides
    @IntoMap
    @ViewModelKey(value = BasketViewModel::class)
    fun provideOpusBasketViewModel(opusBasketViewModel: BasketViewModel): ViewModel = opusBasketViewModel

    @Provides
    @IntoMap
    @ViewModelKey(value = CreditCardWebViewModel::class)
    fun provideCreditCardWebViewViewModel(creditCardWebViewViewModel: CreditCardWebViewModel): ViewModel =
        creditCardWebViewViewModel

    @Provides
    @IntoMap
    @ViewModelKey(value = PaymentChoiceViewModel::class)
    fun providePaymentChoiceViewModel(paymentChoiceViewModel: PaymentChoiceViewModel): ViewModel =
        paymentChoiceViewModel

    /**
     * The map key comes from the annotation, ReceiptViewModel, not from the PaymentReceipt wording
     * in the method name.
     */
    @Provides
    @IntoMap
    @ViewModelKey(value = ReceiptViewModel::class)
    fun providePaymentReceiptViewModel(paymentReceiptViewModel: ReceiptViewModel): ViewModel =
        paymentReceiptViewModel
}
