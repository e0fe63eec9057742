/*
 * Creates one of three ViewModels through ViewModelModule2, each needing seven inputs, chosen by
 * an id fixed at construction. The constructor stores an application binding and six dependency
 * providers; createViewModel reads all seven on each call, casts them to the types that the chosen
 * case expects, and passes them in order to the module method. The same dependency slot holds a
 * different type per id, so providers must be wired to match the instance's id; otherwise a cast
 * fails when get() is called.
 */
package app.injection;

import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

public final class ViewModelSwitchingProviderTwo implements dagger.internal.Factory {
  public final ViewModelModule2 module;

  public final Provider application;

  public final Provider dependencyOne;

  public final Provider dependencyTwo;

  public final Provider dependencyThree;

  public final Provider dependencyFour;

  public final Provider dependencyFive;

  public final Provider dependencySix;

  public final int providerId;

  /**
   * The application argument is typed BindingBase but is stored in a Provider field, which
   * compiles only because BindingBase is a Provider type.
   */
  public ViewModelSwitchingProviderTwo(final ViewModelModule2 module,
      final BindingBase application,
      final Provider dependencyOne,
      final Provider dependencyTwo,
      final Provider dependencyThree,
      final Provider dependencyFour,
      final Provider dependencyFive,
      final Provider dependencySix,
      final int providerId) {
    this.providerId = providerId;
    this.module = module;
    this.application = application;
    this.dependencyOne = dependencyOne;
    this.dependencyTwo = dependencyTwo;
    this.dependencyThree = dependencyThree;
    this.dependencyFour = dependencyFour;
    this.dependencyFive = dependencyFive;
    this.dependencySix = dependencySix;
  }

  public final ViewModel createViewModel() {
    switch (providerId) {
      // Order matters: for id 0 the seven slots must hold Application, CountdownState,
      // StationListController, BookingUseCase2, BixiErrorFactory, ConfigRepository and
      // AnalyticsTracker.
      case 0:
      ViewModel stationViewModel = module.provideStationViewModel(
      (android.app.Application) application.get(),
      (app.glide.CountdownState) dependencyOne.get(),
      (app.dashboard.StationListController) dependencyTwo.get(),
      (app.booking2.BookingUseCase2) dependencyThree.get(),
      (app.booking2.BixiErrorFactory) dependencyFour.get(),
      (app.repository.ConfigRepository) dependencyFive.get(),
      (analytics2.AnalyticsTracker) dependencySix.get());

      // Dagger's check throws NullPointerException if the module method returned null.
      dagger.internal.Preconditions.checkNotNullFromProvides(stationViewModel);
      return stationViewModel;
      case 1:
      ViewModel loaderViewModel = module.provideTransitLoaderViewModel(
      (android.app.Application) application.get(),
      (app.data2.TransitRepository) dependencyOne.get(),
      (app.realtime.RealtimeUpdater) dependencyTwo.get(),
      (app.review.prompt.SupportAgencies) dependencyThree.get(),
      (com.google.common.eventbus.EventBus) dependencyFour.get(),
      (app.logging.RemoteLogger) dependencyFive.get(),
      (analytics2.AnalyticsTracker) dependencySix.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(loaderViewModel);
      return loaderViewModel;
      // Covers id 2 and every id other than 0 and 1; here dependencyOne must be a
      // StationListController and dependencySix a MainNavigator.
      default:
      ViewModel signInViewModel = module.provideSignInViewModel(
      (android.app.Application) application.get(),
      (app.dashboard.StationListController) dependencyOne.get(),
      (app.repository.ConfigRepository) dependencyTwo.get(),
      (app.booking2.BookingUseCase2) dependencyThree.get(),
      (favorites.FavoritesManager) dependencyFour.get(),
      (analytics2.AnalyticsTracker) dependencyFive.get(),
      (app.navigation5.MainNavigator) dependencySix.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(signInViewModel);
      return signInViewModel;
    }
  }

  /**
   * Dagger's Provider entry point; builds a new ViewModel through createViewModel on every call.
   */
  @Override
  public final Object get() {
    return createViewModel();
  }
}
