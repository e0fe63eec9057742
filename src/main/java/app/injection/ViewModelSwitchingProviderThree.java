/*
 * Creates one of four ViewModels through ViewModelModule2 from a single injected provider, chosen
 * by an id fixed at construction. Each call to get() reads the provider again and checks that the
 * module did not return null.
 */
package app.injection;

import androidx.lifecycle.ViewModel;
import javax.inject.Provider;

public final class ViewModelSwitchingProviderThree implements dagger.internal.Factory {
  public final ViewModelModule2 module;

  public final Provider application;

  public final int providerId;

  public ViewModelSwitchingProviderThree(final ViewModelModule2 module,
      final Provider application, final int providerId) {
    this.providerId = providerId;
    this.module = module;
    this.application = application;
  }

  public final ViewModel createViewModel() {
    switch (providerId) {
      // For id 0 the provider named application must supply a
      // ui.bottomsheet.BottomSheetDialogViewModel, not an Application, or the cast throws
      // ClassCastException.
      case 0:
      ViewModel addStationViewModel = module.provideAddStationViewModel(
      (ui.bottomsheet.BottomSheetDialogViewModel) application.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(addStationViewModel);
      return addStationViewModel;
      case 1:
      ViewModel viewModelTwo = module.provideWalletContainerViewModel(
      (android.app.Application) application.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(viewModelTwo);
      return viewModelTwo;
      case 2:
      ViewModel addFavoriteViewModel = module.provideAddFavoriteViewModel(
      (android.app.Application) application.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(addFavoriteViewModel);
      return addFavoriteViewModel;
      // Serves id 3 and any id outside 0 to 2, including negatives.
      default:
      ViewModel sampleViewModel = module.provideSampleViewModel(
      (android.app.Application) application.get());

      dagger.internal.Preconditions.checkNotNullFromProvides(sampleViewModel);
      return sampleViewModel;
    }
  }

  @Override
  public final Object get() {
    return createViewModel();
  }
}
