/*
 * Implements a Dagger factory that, on each get call, asks ViewModelModule2 for one view model
 * picked by an index fixed at construction. It passes an Application and one dependency read from
 * two providers. Every call reads both providers again and returns the module's result after a
 * non-null check; nothing is stored between calls. Indexes 0 through 10 map to distinct module
 * methods, and any other value, negative or 11 and above, falls to the traffic view model.
 */
package app.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.dashboard.MeltarioStationProvider;
import app.dashboard.CommunicationViewModel;
import app.dashboard.CurrentPlaceUseCase;
import app.dashboard.LocationFlexProvider;
import app.dashboard.SearchViewModel;
import app.dashboard.SessionManager;
import app.dashboard.TrafficDataUseCase;
import app.flags.SettingsStore;
import app.repository.ConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides one of the application-scoped view models bound by {@link ViewModelModule2},
 * chosen by {@code index}.
 */
public final class SwitchingApplicationViewModelProvider implements Factory {
  /**
   * Every branch casts its value to Application, so any other type throws ClassCastException.
   */
  public final Provider applicationProvider;

  /**
   * Every branch calls into this module, so a null module makes each get throw
   * NullPointerException.
   */
  public final ViewModelModule2 module;

  /**
   * Its required type depends on index: MeltarioStationProvider for 1, 3 and 4, ConfigRepository
   * for 5 and 9. Any mismatch throws ClassCastException.
   */
  public final Provider dependencyProvider;

  /**
   * Selects the branch in createViewModel. For example, 7 gives the flex view model from a
   * LocationFlexProvider, and 11 or -1 gives the traffic view model through the default case.
   */
  public final int index;

  public SwitchingApplicationViewModelProvider(final ViewModelModule2 module,
      final Provider applicationProvider, final Provider dependencyProvider, int index) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dependencyProvider = dependencyProvider;
    this.index = index;
  }

  /**
   * Reads the application provider before the dependency provider on every call;
   * checkNotNullFromProvides throws NullPointerException if the chosen module method returns null.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public ViewModel createViewModel() {
    // Required dependency types for the remaining indexes: CurrentPlaceUseCase for 0,
    // CommunicationViewModel for 2, SessionManager for 6, LocationFlexProvider for 7,
    // SettingsStore for 8, SearchViewModel for 10, and TrafficDataUseCase for any other value.
    switch (index) {
      case 0: {
        ViewModel viewModel = module.providePlaceSearchViewModel((Application) applicationProvider.get(), (CurrentPlaceUseCase) dependencyProvider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 1: {
        ViewModel viewModel = module.provideMeltarioStationViewModel((Application) applicationProvider.get(), (MeltarioStationProvider) dependencyProvider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 2: {
        ViewModel viewModel = module.provideCommunicationBannerViewModel((Application) applicationProvider.get(), (CommunicationViewModel) dependencyProvider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 3: {
        ViewModel viewModel = module.provideMeltarioBookingViewModel((Application) applicationProvider.get(), (MeltarioStationProvider) dependencyProvider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 4: {
        ViewModel viewModel = module.provideMeltarioPricingViewModel((Application) applicationProvider.get(), (MeltarioStationProvider) dependencyProvider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 5: {
        ViewModel viewModel = module.provideAppConfigViewModel((Application) applicationProvider.get(), (ConfigRepository) dependencyProvider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 6: {
        ViewModel viewModel = module.provideProfileSummaryViewModel((Application) applicationProvider.get(), (SessionManager) dependencyProvider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 7: {
        ViewModel viewModel = module.provideFlexViewModel((Application) applicationProvider.get(), (LocationFlexProvider) dependencyProvider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 8: {
        ViewModel viewModel = module.provideSettingsViewModel((Application) applicationProvider.get(), (SettingsStore) dependencyProvider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 9: {
        ViewModel viewModel = module.provideConfigViewModel((Application) applicationProvider.get(), (ConfigRepository) dependencyProvider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      case 10: {
        ViewModel viewModel = module.provideSuggestionsListViewModel((Application) applicationProvider.get(), (SearchViewModel) dependencyProvider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
      // Catches every index without its own case, so an out-of-range value does not fail here and
      // yields the traffic view model instead.
      default: {
        ViewModel viewModel = module.provideTrafficViewModel((Application) applicationProvider.get(), (TrafficDataUseCase) dependencyProvider.get());
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
      }
    }
  }

  /**
   * Delegates to createViewModel, so each get runs the switch, both provider reads and the module
   * call again.
   */
  @Override
  public Object get() {
    return createViewModel();
  }
}
