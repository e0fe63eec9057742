/*
 * Implements a Dagger factory that passes one dependency from a single provider to a
 * ViewModelModule provide method. The method is picked by an index fixed at construction, and the
 * module's result is returned after a non-null check. Indexes 0 to 9 each map to their own method,
 * and every other value falls to the tutorial view model. Each get call reads the provider and
 * calls the module again, keeping nothing between calls.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import app.constants.LoadCardInstructionViewModel;
import app.flow3.PaymentChoiceViewModel;
import app.opus.ReadCardViewModel;
import app.receipt.ReceiptViewModel;
import app.ticketing.CreditCardWebViewModel;
import app.ui.mapping.OpusNavigationViewModel;
import app.ui.readcard.NfcStatusViewModel;
import filters.OpusFilterViewModel;
import opus.basket.BasketViewModel;
import products.list.ProductListViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tutorial.TutorialViewModel;

import javax.inject.Provider;

/**
 * Provides one of the view models bound by {@link ViewModelModule}, chosen by {@code index}.
 */
public final class SwitchingViewModelProvider implements Factory {
  /**
   * Every branch calls into this module, so a null module makes each get throw
   * NullPointerException.
   */
  public final ViewModelModule module;

  /**
   * Its value's type depends on index: NfcStatusViewModel for 0, BasketViewModel for 5, and
   * TutorialViewModel for any index outside 0 to 9. A mismatch throws ClassCastException.
   */
  public final Provider provider;

  /**
   * Selects the branch. For example, 6 passes a PaymentChoiceViewModel to
   * providePaymentChoiceViewModel, and 11 or -1 reaches the default branch.
   */
  public final int index;

  public SwitchingViewModelProvider(final ViewModelModule module, final Provider provider,
      int index) {
    this.module = module;
    this.provider = provider;
    this.index = index;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the chosen provide method returns
   * null.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public ViewModel createViewModel() {
    switch (index) {
      case 0: {
        ViewModel viewModel = module.provideReadCardInstructionViewModel((NfcStatusViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 1: {
        ViewModel viewModel = module.provideCreditCardWebViewViewModel((CreditCardWebViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 2: {
        ViewModel viewModel = module.provideFilterListViewModel((OpusFilterViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 3: {
        ViewModel viewModel = module.provideLoadCardInstructionViewModel((LoadCardInstructionViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 4: {
        ViewModel viewModel = module.provideOpusViewModel((OpusNavigationViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 5: {
        ViewModel viewModel = module.provideOpusBasketViewModel((BasketViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 6: {
        ViewModel viewModel = module.providePaymentChoiceViewModel((PaymentChoiceViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 7: {
        ViewModel viewModel = module.providePaymentReceiptViewModel((ReceiptViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 8: {
        ViewModel viewModel = module.provideProductListViewModel((ProductListViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 9: {
        ViewModel viewModel = module.provideReadCardViewModel((ReadCardViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      // Has no index of its own, so every out-of-range value lands here instead of failing.
      default: {
        ViewModel viewModel = module.provideTutorialViewModel((TutorialViewModel) provider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
    }
  }

  /**
   * Delegates to createViewModel, so each get repeats the provider read and the module call.
   */
  @Override
  public Object get() {
    return createViewModel();
  }
}
