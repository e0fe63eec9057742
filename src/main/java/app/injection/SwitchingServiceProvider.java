/*
 * Implements a Dagger factory whose two constructors fix the index, 0 or 1, and decide what the
 * shared fields hold. Both constructors store an application provider and nine further providers,
 * B to J, but get casts their values to different types per index. For example, providerB must
 * yield a SessionManager for index 0 and a PaymentMethodProvider for index 1. Each get call reads
 * all ten providers in field order before building anything, and index 1 creates a new
 * PaymentViewModel on every call.
 */
package app.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.di3.ActivityProvider;
import app.dbsync.GtfsDbLoader;
import app.payment4.PaymentViewModel;
import app.repository.ChronoProfileRepository;
import app.repository.ConfigRepository;
import app.worker.GtfsUpdateScheduler;
import app.worker.WorkManagerHolder;
import app.dashboard.SessionManager;
import app.logging.RemoteLogger;
import app.navigation.NavigationTaskFactory;
import app.ticket.model.PaymentMethodProvider;
import app.tracking.AnalyticsProvider;
import analytics.Analytics;
import payment.flow.CheckSavedCardUseCase;
import payment.flow.FetchCustomerUseCase;
import payment.flow.SavePaymentMethodUseCase;
import payment.flow.UpdatePaymentMethodUseCase;
import shoppingbasket.usecase.ClearBasketUseCase;
import shoppingbasket.usecase.GetBasketItemsUseCase;
import shoppingbasket.usecase.GetBasketTotalPriceUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.lifecycle.ApplicationLifeCycleStateUseCase;

import javax.inject.Provider;

/**
 * Index 0 builds a view model through {@link ViewModelModule2}; index 1 constructs the
 * {@link PaymentViewModel} directly and injects its {@link NavigationTaskFactory}.
 * {@code moduleOrProvider} holds the module for index 0 and the factory's provider for index 1.
 */
public final class SwitchingServiceProvider implements Factory {
  /**
   * Both constructors store an ApplicationHolder here; get casts its value to Application.
   */
  public final Provider applicationProvider;

  /**
   * Cast to ViewModelModule2 for index 0 and to Provider for index 1, so its meaning holds only
   * together with the constructor that set it.
   */
  public final Object moduleOrProvider;

  /**
   * Must yield a SessionManager for index 0 and a PaymentMethodProvider for index 1.
   */
  public final Provider providerB;

  /**
   * Must yield a GtfsDbLoader for index 0 and a CheckSavedCardUseCase for index 1.
   */
  public final Provider providerC;

  /**
   * Must yield a RemoteLogger for index 0 and a GetBasketItemsUseCase for index 1.
   */
  public final Provider providerD;

  /**
   * Must yield a ConfigRepository for index 0 and a GetBasketTotalPriceUseCase for index 1.
   */
  public final Provider providerE;

  /**
   * Must yield a ChronoProfileRepository for index 0 and a ClearBasketUseCase for index 1.
   */
  public final Provider providerF;

  /**
   * Must yield a GtfsUpdateScheduler for index 0 and a FetchCustomerUseCase for index 1.
   */
  public final Provider providerG;

  /**
   * Must yield a WorkManagerHolder for index 0 and a SavePaymentMethodUseCase for index 1.
   */
  public final Provider providerH;

  /**
   * Must yield an ApplicationLifeCycleStateUseCase for index 0 and an UpdatePaymentMethodUseCase
   * for index 1.
   */
  public final Provider providerI;

  /**
   * Must yield an ActivityProvider for index 0; for index 1 it is an AnalyticsProvider whose value
   * get casts to Analytics.
   */
  public final Provider providerJ;

  /**
   * Set only by the constructors, to 0 or 1; get sends every value other than 0 down the payment
   * branch.
   */
  public final int index;

  /**
   * Fixes index 0. Each provider must match the type cast for it in get's first branch, or get
   * throws ClassCastException.
   */
  public SwitchingServiceProvider(final ViewModelModule2 module,
      final ApplicationHolder applicationProvider, final Provider providerB, final Provider
      providerC, final Provider providerD, final Provider providerE, final Provider providerF,
      final Provider providerG, final Provider providerH, final Provider providerI, final Provider
      providerJ) {
    this.index = 0;
    this.moduleOrProvider = module;
    this.applicationProvider = applicationProvider;
    this.providerB = providerB;
    this.providerC = providerC;
    this.providerD = providerD;
    this.providerE = providerE;
    this.providerF = providerF;
    this.providerG = providerG;
    this.providerH = providerH;
    this.providerI = providerI;
    this.providerJ = providerJ;
  }

  /**
   * Fixes index 1. The navigation task factory provider is stored in moduleOrProvider, and
   * providerJ arrives typed as AnalyticsProvider.
   */
  public SwitchingServiceProvider(final ApplicationHolder applicationProvider,
      final Provider providerB, final Provider providerC, final Provider providerD,
      final Provider providerE, final Provider providerF, final Provider providerG,
      final Provider providerH, final Provider providerI, final AnalyticsProvider providerJ,
      final Provider navigationTaskFactoryProvider) {
    this.index = 1;
    this.applicationProvider = applicationProvider;
    this.providerB = providerB;
    this.providerC = providerC;
    this.providerD = providerD;
    this.providerE = providerE;
    this.providerF = providerF;
    this.providerG = providerG;
    this.providerH = providerH;
    this.providerI = providerI;
    this.providerJ = providerJ;
    this.moduleOrProvider = navigationTaskFactoryProvider;
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public Object get() {
    switch (index) {
      case 0: {
        ViewModel viewModel = ((ViewModelModule2) moduleOrProvider).provideAppInitViewModel(
            (Application) applicationProvider.get(), (SessionManager) providerB.get(),
            (GtfsDbLoader) providerC.get(), (RemoteLogger) providerD.get(),
            (ConfigRepository) providerE.get(), (ChronoProfileRepository) providerF.get(),
            (GtfsUpdateScheduler) providerG.get(), (WorkManagerHolder) providerH.get(),
            (ApplicationLifeCycleStateUseCase) providerI.get(), (ActivityProvider) providerJ.get());
        // Throws NullPointerException if provideAppInitViewModel returns null.
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      default: {
        // All ten providers are read and cast before construction, so a type mismatch throws
        // ClassCastException before any view model exists.
        Application application = (Application) applicationProvider.get();
        PaymentMethodProvider paymentMethodProvider = (PaymentMethodProvider) providerB.get();
        CheckSavedCardUseCase checkSavedCardUseCase = (CheckSavedCardUseCase) providerC.get();
        GetBasketItemsUseCase getBasketItemsUseCase = (GetBasketItemsUseCase) providerD.get();
        GetBasketTotalPriceUseCase getBasketTotalPriceUseCase = (GetBasketTotalPriceUseCase) providerE.get();
        ClearBasketUseCase clearBasketUseCase = (ClearBasketUseCase) providerF.get();
        FetchCustomerUseCase fetchCustomerUseCase = (FetchCustomerUseCase) providerG.get();
        SavePaymentMethodUseCase savePaymentMethodUseCase = (SavePaymentMethodUseCase) providerH.get();
        UpdatePaymentMethodUseCase updatePaymentMethodUseCase = (UpdatePaymentMethodUseCase) providerI.get();
        Analytics analytics = (Analytics) providerJ.get();
        // Built directly here, and unlike in index 0 the result is not passed to Preconditions.checkNotNullFromProvides.
        PaymentViewModel viewModel = new PaymentViewModel(application, paymentMethodProvider,
            checkSavedCardUseCase, getBasketItemsUseCase, getBasketTotalPriceUseCase,
            clearBasketUseCase, fetchCustomerUseCase, savePaymentMethodUseCase,
            updatePaymentMethodUseCase, analytics);
        // Assigned after the constructor returns, so PaymentViewModel's constructor body runs
        // before this field is set from the factory provider.
        viewModel.navigationTaskFactory = (NavigationTaskFactory) ((Provider) moduleOrProvider).get();
        return viewModel;
      }
    }
  }
}
