/*
 * Creates ViewModels through ViewModelModule2 for one of fourteen ids, using one class and three
 * injected providers. The id is fixed at construction, and get() delegates to createViewModel,
 * which reads all three providers afresh on each call and passes their values to the module method
 * the id selects. Because the meaning of dependencyOne and dependencyTwo changes with the id, a
 * given instance works only when its providers supply the types that its own case casts to; any
 * mismatch fails with ClassCastException when the ViewModel is built. A null result from the
 * module throws rather than being returned.
 */
package app.injection;

import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

public final class ViewModelSwitchingProvider implements dagger.internal.Factory {
  public final ViewModelModule2 module;

  /**
   * Read as android.app.Application in every case, so it must always supply an Application.
   */
  public final Provider application;

  /**
   * Holds no single type: case 0 reads it as AuthViewModel, cases 3 and 4 as MainNavigator, and
   * the default as GtfsDbLoader.
   */
  public final Provider dependencyOne;

  /**
   * Second varying input, cast per case; for example AnalyticsTracker in case 0 and
   * ConfigRepository in the default.
   */
  public final Provider dependencyTwo;

  /**
   * Chooses the case in createViewModel; values 0 to 12 hit explicit cases and any other value
   * reaches the default.
   */
  public final int providerId;

  public ViewModelSwitchingProvider(final ViewModelModule2 module,
      final Provider application,
      final Provider dependencyOne,
      final Provider dependencyTwo,
      final int providerId) {
    this.providerId = providerId;
    this.module = module;
    this.application = application;
    this.dependencyOne = dependencyOne;
    this.dependencyTwo = dependencyTwo;
  }

  /**
   * Each case reads the three providers in the same order, passes them to the module method for
   * the id, then checks the result. For example, id 7 calls provideBusyViewModel with an
   * Application, a LocationFlexProvider and a CountdownState.
   */
  public final ViewModel createViewModel() {
    switch (providerId) {
      case 0:
      ViewModel shapeState = module.provideShapeStateViewModel(
      (android.app.Application) application.get(),
      (app.dashboard.AuthViewModel) dependencyOne.get(),
      (analytics2.AnalyticsTracker) dependencyTwo.get());

      // Dagger's check throws NullPointerException if the module method returned null, so callers
      // never receive null.
      dagger.internal.Preconditions.checkNotNullFromProvides(shapeState);
      return shapeState;
      case 1:
      ViewModel colorFilter = module.provideColorFilterViewModel(
      (android.app.Application) application.get(),
      (app.dashboard.BookmarksViewModel) dependencyOne.get(),
      (analytics2.AnalyticsTracker) dependencyTwo.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(colorFilter);
      return colorFilter;
      case 2:
      ViewModel screenShot = module.provideScreenShotViewModel(
      (android.app.Application) application.get(),
      (app.dashboard.BookmarksViewModel) dependencyOne.get(),
      (analytics2.AnalyticsTracker) dependencyTwo.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(screenShot);
      return screenShot;
      case 3:
      ViewModel otherViewModel = module.provideOtherViewModel(
      (android.app.Application) application.get(),
      (app.navigation5.MainNavigator) dependencyOne.get(),
      (app.review.prompt.ScrollEventHolder) dependencyTwo.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(otherViewModel);
      return otherViewModel;
      case 4:
      ViewModel viewModelInit = module.provideInitViewModel(
      (android.app.Application) application.get(),
      (app.navigation5.MainNavigator) dependencyOne.get(),
      (app.dashboard.MeltarioStationProvider) dependencyTwo.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(viewModelInit);
      return viewModelInit;
      // Expects FormValidator first and SessionManager second, the reverse of case 10, so the
      // provider order at construction differs between these two ids.
      case 5:
      ViewModel min = module.provideFormSessionViewModel(
      (android.app.Application) application.get(),
      (app.chrono.support.FormValidator) dependencyOne.get(),
      (app.dashboard.SessionManager) dependencyTwo.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(min);
      return min;
      case 6:
      ViewModel undoViewModel = module.provideUndoViewModel(
      (android.app.Application) application.get(),
      (app.dashboard.BookmarksViewModel) dependencyOne.get(),
      (analytics2.AnalyticsTracker) dependencyTwo.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(undoViewModel);
      return undoViewModel;
      case 7:
      ViewModel busyViewModel = module.provideBusyViewModel(
      (android.app.Application) application.get(),
      (app.dashboard.LocationFlexProvider) dependencyOne.get(),
      (app.glide.CountdownState) dependencyTwo.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(busyViewModel);
      return busyViewModel;
      case 8:
      ViewModel profileViewModel = module.provideProfileViewModel(
      (android.app.Application) application.get(),
      (app.dashboard.SearchViewModel) dependencyOne.get(),
      (app.dashboard.CurrentPlaceUseCase) dependencyTwo.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(profileViewModel);
      return profileViewModel;
      case 9:
      ViewModel forecastViewModel = module.provideForecastViewModel(
      (android.app.Application) application.get(),
      (app.data2.TransitRepository) dependencyOne.get(),
      (app.dashboard.CurrentPlaceUseCase) dependencyTwo.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(forecastViewModel);
      return forecastViewModel;
      case 10:
      ViewModel pickerViewModel = module.providePickerViewModel(
      (android.app.Application) application.get(),
      (app.dashboard.SessionManager) dependencyOne.get(),
      (app.chrono.support.FormValidator) dependencyTwo.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(pickerViewModel);
      return pickerViewModel;
      case 11:
      ViewModel strokeViewModel = module.provideStrokeViewModel(
      (android.app.Application) application.get(),
      (app.dashboard.ItineraryLoader) dependencyOne.get(),
      (analytics2.AnalyticsTracker) dependencyTwo.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(strokeViewModel);
      return strokeViewModel;
      case 12:
      ViewModel walkSpeedViewModel = module.provideWalkSpeedViewModel(
      (android.app.Application) application.get(),
      (app.dashboard.CurrentPlaceUseCase) dependencyOne.get(),
      (analytics2.AnalyticsTracker) dependencyTwo.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(walkSpeedViewModel);
      return walkSpeedViewModel;
      // Reached for id 13 and for any value outside 0 to 12, including negatives, so an unexpected
      // id builds the loader ViewModel instead of failing.
      default:
      ViewModel loaderViewModel = module.provideLoaderViewModel(
      (android.app.Application) application.get(),
      (app.dbsync.GtfsDbLoader) dependencyOne.get(),
      (app.repository.ConfigRepository) dependencyTwo.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(loaderViewModel);
      return loaderViewModel;
    }
  }

  /**
   * Dagger's Provider entry point; returns the ViewModel as an Object.
   */
  @Override
  public final Object get() {
    return createViewModel();
  }
}
