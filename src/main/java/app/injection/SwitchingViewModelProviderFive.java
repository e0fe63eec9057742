/*
 * Creates one of eight ViewModels through ViewModelModule2, each taking an Application plus four
 * more dependencies, chosen by the caseIndex fixed at construction. get hands off to
 * createViewModel, which reads each provider once, casts the values to the types the selected
 * module method needs and checks the result for null. Because provider types vary per case, the
 * index and providers must be supplied as a matching set. Every get call builds a fresh ViewModel.
 */
package app.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import common.BookingUseCase;
import app.repository.ConfigRepository;
import app.repository.MarkerFilterConfigRepository;
import app.repository.DisruptionRepository;
import app.repository.FeedRepository;
import app.dashboard.ItineraryLoader;
import app.dashboard.LocationFlexProvider;
import app.navigation5.MainNavigator;
import app.realtime.RealtimeUpdater;
import com.google.common.eventbus.EventBus;
import app.dashboard.LocationUseCase;
import app.dashboard.CurrentPlaceUseCase;
import app.review.prompt.ReviewPromptManager;
import app.flags.SettingsStore;

import javax.inject.Provider;

public final class SwitchingViewModelProviderFive implements dagger.internal.Factory {
   /**
    * Cases 0 to 6 are explicit, and any other value, including negatives, uses the default branch.
    */
   public final int caseIndex;
   public final ViewModelModule2 module;
   public final Provider applicationProvider;
   public final Provider firstProvider;
   public final Provider secondProvider;
   /**
    * Cases 4 to 6 read the AnalyticsTracker from this provider rather than from fourthProvider.
    * Cases 0, 1 and the default read a RealtimeUpdater here.
    */
   public final Provider thirdProvider;
   /**
    * Holds AnalyticsTracker for cases 0 to 3 and the default, ReviewPromptManager for cases 4 and
    * 6, and EventBus for case 5.
    */
   public final Provider fourthProvider;

   public SwitchingViewModelProviderFive(ViewModelModule2 module, ApplicationHolder applicationProvider, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int caseIndex) {
      this.caseIndex = caseIndex;
      this.module = module;
      // Takes an ApplicationHolder, stored as a plain Provider and read as an Application in every
      // case.
      this.applicationProvider = applicationProvider;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
   }

   /**
    * Example: caseIndex 2 reads an ItineraryLoader, RealtimeUpdater, DisruptionRepository and
    * AnalyticsTracker, in that order, then calls provideRealtimeChronoViewModel. A provider of the
    * wrong type throws ClassCastException at its cast.
    */
   public final ViewModel createViewModel() {
      int i = this.caseIndex;
      ViewModel viewModel;
      switch (i) {
         case 0:
            viewModel = this.module.provideDisruptionViewModel((Application)this.applicationProvider.get(), (FeedRepository)this.firstProvider.get(), (MainNavigator)this.secondProvider.get(), (RealtimeUpdater)this.thirdProvider.get(), (AnalyticsTracker)this.fourthProvider.get());
            break;
         case 1:
            viewModel = this.module.providePlannerReviewViewModel((Application)this.applicationProvider.get(), (ItineraryLoader)this.firstProvider.get(), (MainNavigator)this.secondProvider.get(), (RealtimeUpdater)this.thirdProvider.get(), (AnalyticsTracker)this.fourthProvider.get());
            break;
         case 2:
            viewModel = this.module.provideRealtimeChronoViewModel((Application)this.applicationProvider.get(), (ItineraryLoader)this.firstProvider.get(), (RealtimeUpdater)this.secondProvider.get(), (DisruptionRepository)this.thirdProvider.get(), (AnalyticsTracker)this.fourthProvider.get());
            break;
         case 3:
            viewModel = this.module.provideMarkerFilterViewModel((Application)this.applicationProvider.get(), (MarkerFilterConfigRepository)this.firstProvider.get(), (ConfigRepository)this.secondProvider.get(), (SettingsStore)this.thirdProvider.get(), (AnalyticsTracker)this.fourthProvider.get());
            break;
         case 4:
            viewModel = this.module.provideFlexLocationPlaceViewModel((Application)this.applicationProvider.get(), (CurrentPlaceUseCase)this.firstProvider.get(), (LocationUseCase)this.secondProvider.get(), (AnalyticsTracker)this.thirdProvider.get(), (ReviewPromptManager)this.fourthProvider.get());
            break;
         case 5:
            viewModel = this.module.provideFlexMeltarioViewModel((Application)this.applicationProvider.get(), (LocationFlexProvider)this.firstProvider.get(), (RealtimeUpdater)this.secondProvider.get(), (AnalyticsTracker)this.thirdProvider.get(), (EventBus)this.fourthProvider.get());
            break;
         case 6:
            viewModel = this.module.provideMeltarioMapViewModel((Application)this.applicationProvider.get(), (CurrentPlaceUseCase)this.firstProvider.get(), (BookingUseCase)this.secondProvider.get(), (AnalyticsTracker)this.thirdProvider.get(), (ReviewPromptManager)this.fourthProvider.get());
            break;
         // Reached for caseIndex 7 and above or below 0. It reads the same provider types as case
         // 0: FeedRepository, MainNavigator, RealtimeUpdater and AnalyticsTracker.
         default:
            viewModel = this.module.provideMeltarioViewModel((Application)this.applicationProvider.get(), (FeedRepository)this.firstProvider.get(), (MainNavigator)this.secondProvider.get(), (RealtimeUpdater)this.thirdProvider.get(), (AnalyticsTracker)this.fourthProvider.get());
      }

      // Throws NullPointerException when the module method returns null.
      dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
      return viewModel;
   }

   /**
    * Each branch calls createViewModel, so the index is resolved there and not here.
    */
   @Override
   public final Object get() {
      int i = this.caseIndex;
      switch(i) {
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
         default:
            return this.createViewModel();
      }
   }
}
