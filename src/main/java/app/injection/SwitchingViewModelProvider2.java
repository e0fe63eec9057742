/*
 * Creates one of twelve ViewModels through ViewModelModule2, picked by the caseIndex fixed at
 * construction. get delegates to createViewModel, which switches on caseIndex, pulls one value
 * from each of the four providers and casts each to the type that case's module method expects. It
 * returns the module's result after a not-null check. The meaning of the three non-application
 * providers changes with caseIndex, so callers must pair each index with providers of matching
 * types. Nothing is cached, and every get builds a new ViewModel.
 */
package app.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import app.api.ChronoApi;
import app.dashboard.CommunicationViewModel;
import meltario.MeltarioRepository;
import app.dashboard.IsMeltarioLinkedUseCase;
import app.dashboard.MeltarioStationProvider;
import favorites.FavoritesViewModel;
import app.repository.FeedRepository;
import app.dashboard.ItineraryLoader;
import app.navigation5.MainNavigator;
import app.dashboard.NearbySalePoints;
import app.realtime.RealtimeUpdater;
import favorites.FavoritesManager;
import app.logging.RemoteLogger;
import nearby.NearByTypesDataProvider;
import app.dashboard.CurrentPlaceUseCase;
import app.dashboard.SessionManager;
import app.data2.TransitRepository;
import app.chrono.support.FormValidator;

import javax.inject.Provider;

public final class SwitchingViewModelProvider2 implements dagger.internal.Factory {
   /**
    * Drives both switches, and being final means one instance always yields the same kind of
    * ViewModel. Values 0 to 10 select specific cases, and any other value, negatives included,
    * takes the default branch.
    */
   public final int caseIndex;
   public final ViewModelModule2 module;
   public final Provider applicationProvider;
   /**
    * Its expected type depends on caseIndex: MeltarioStationProvider for 0 and 8, FeedRepository
    * for 1 and 2, SessionManager for 3. A mismatch fails with ClassCastException only when get
    * runs.
    */
   public final Provider firstProvider;
   public final Provider secondProvider;
   /**
    * Read as AnalyticsTracker in most cases, but case 3 reads IsMeltarioLinkedUseCase, case 4
    * RemoteLogger, case 9 FeedRepository and the default FavoritesManager.
    */
   public final Provider thirdProvider;

   public SwitchingViewModelProvider2(ViewModelModule2 module, Provider applicationProvider, Provider firstProvider, Provider secondProvider, Provider thirdProvider, int caseIndex) {
      this.caseIndex = caseIndex;
      this.module = module;
      this.applicationProvider = applicationProvider;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }

   /**
    * Calls get on each of the four providers exactly once, left to right, then passes the values
    * to the module method chosen by caseIndex. Example: caseIndex 4 reads a MeltarioRepository, an
    * IsMeltarioLinkedUseCase and a RemoteLogger, then calls provideMeltarioFleetViewModel.
    */
   public final ViewModel createViewModel() {
      int i = this.caseIndex;
      ViewModel viewModel;
      switch (i) {
         case 0:
            viewModel = this.module.provideRegistrationViewModel((Application)this.applicationProvider.get(), (MeltarioStationProvider)this.firstProvider.get(), (CurrentPlaceUseCase)this.secondProvider.get(), (AnalyticsTracker)this.thirdProvider.get());
            break;
         case 1:
            viewModel = this.module.provideFeedViewModel((Application)this.applicationProvider.get(), (FeedRepository)this.firstProvider.get(), (RealtimeUpdater)this.secondProvider.get(), (AnalyticsTracker)this.thirdProvider.get());
            break;
         case 2:
            viewModel = this.module.provideLineupViewModel((Application)this.applicationProvider.get(), (FeedRepository)this.firstProvider.get(), (MainNavigator)this.secondProvider.get(), (AnalyticsTracker)this.thirdProvider.get());
            break;
         case 3:
            viewModel = this.module.provideProfileFormViewModel((Application)this.applicationProvider.get(), (SessionManager)this.firstProvider.get(), (FormValidator)this.secondProvider.get(), (IsMeltarioLinkedUseCase)this.thirdProvider.get());
            break;
         case 4:
            viewModel = this.module.provideMeltarioFleetViewModel((Application)this.applicationProvider.get(), (MeltarioRepository)this.firstProvider.get(), (IsMeltarioLinkedUseCase)this.secondProvider.get(), (RemoteLogger)this.thirdProvider.get());
            break;
         case 5:
            viewModel = this.module.provideCommunicationViewModel((Application)this.applicationProvider.get(), (CommunicationViewModel)this.firstProvider.get(), (CurrentPlaceUseCase)this.secondProvider.get(), (AnalyticsTracker)this.thirdProvider.get());
            break;
         case 6:
            viewModel = this.module.provideRalriVioViewModel((Application)this.applicationProvider.get(), (NearbySalePoints)this.firstProvider.get(), (ChronoApi)this.secondProvider.get(), (AnalyticsTracker)this.thirdProvider.get());
            break;
         case 7:
            viewModel = this.module.provideCommunicationAlertViewModel((Application)this.applicationProvider.get(), (MeltarioRepository)this.firstProvider.get(), (TransitRepository)this.secondProvider.get(), (AnalyticsTracker)this.thirdProvider.get());
            break;
         case 8:
            viewModel = this.module.provideMeltarioLocationViewModel((Application)this.applicationProvider.get(), (MeltarioStationProvider)this.firstProvider.get(), (CurrentPlaceUseCase)this.secondProvider.get(), (AnalyticsTracker)this.thirdProvider.get());
            break;
         case 9:
            viewModel = this.module.provideNearByTypesViewModel((Application)this.applicationProvider.get(), (NearByTypesDataProvider)this.firstProvider.get(), (ItineraryLoader)this.secondProvider.get(), (FeedRepository)this.thirdProvider.get());
            break;
         case 10:
            viewModel = this.module.provideLineupFavoriteViewModel((Application)this.applicationProvider.get(), (FavoritesViewModel)this.firstProvider.get(), (RealtimeUpdater)this.secondProvider.get(), (AnalyticsTracker)this.thirdProvider.get());
            break;
         // Reached for caseIndex 11 and above and for any negative value. These build the
         // ChronoApi view model from a ChronoApi, NearbySalePoints and FavoritesManager.
         default:
            viewModel = this.module.provideChronoApiViewModel((Application)this.applicationProvider.get(), (ChronoApi)this.firstProvider.get(), (NearbySalePoints)this.secondProvider.get(), (FavoritesManager)this.thirdProvider.get());
      }

      // Throws NullPointerException if the chosen module method returned null, so callers never
      // receive a null ViewModel.
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
      return viewModel;
   }

   /**
    * Every branch below, default included, calls createViewModel. The returned object therefore
    * depends on caseIndex only through that method's own switch.
    */
   @Override
   public final Object get() {
      int index = this.caseIndex;
      switch(index) {
         case 0:
            return this.createViewModel();
         case 1:
            return this.createViewModel();
         case 2:
            return this.createViewModel();
         case 3:
            return this.createViewModel();
         case 4:
            return this.createViewModel();
         case 5:
            return this.createViewModel();
         case 6:
            return this.createViewModel();
         case 7:
            return this.createViewModel();
         case 8:
            return this.createViewModel();
         case 9:
            return this.createViewModel();
         case 10:
            return this.createViewModel();
         default:
            return this.createViewModel();
      }
   }
}
