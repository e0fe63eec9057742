package app.injection;

import javax.inject.Provider;

import quebec.artm.chrono.ui.account.AccountActivity;
import quebec.artm.chrono.ui.evdafen.EvdaFenActivity;

/**
 * Injects fields into either an AccountActivity or an EvdaFenActivity. The constructor used
 * fixes caseIndex, and a() must only be given the matching activity type.
 */
public final class ActivityMembersInjector implements ql.c_2 {

    /**
     * This is 0 when built for AccountActivity and 1 when built for EvdaFenActivity. a()
     * treats any value other than 0 as the EvdaFenActivity case.
     */
    public int caseIndex;
    public final AppComponent component;
    /**
     * Holds different things per case: the profile view model factory for case 0, and the value
     * from rl.c_2.a(activity) for case 1.
     */
    public final rl.b_2 moduleBinding;
    public final Provider scopedProvider;
    public final Provider targetProvider;

    /**
     * Builds the AccountActivity providers once, and every later call to a() reuses them.
     */
    public ActivityMembersInjector(AppComponent component, AccountModule accountModule, AccountActivity activity) {
        this.caseIndex = 0;
        this.component = component;
        ApplicationProvider applicationProvider = component.applicationProvider;
        Provider sessionManagerProvider = component.sessionManagerProvider;
        // Case 0 of ViewModelProviderFactory reads an Application from the first provider and a
        // SessionManager from the second, so this argument order must stay.
        this.moduleBinding = new ViewModelProviderFactory(accountModule, applicationProvider, sessionManagerProvider, 0);
        rl.c_2 activityInstance = rl.c_2.a(activity);
        // Must be assigned before targetProvider is built, because targetProvider takes it as its
        // first dependency.
        this.scopedProvider = rl.a_2.a(new modules.ActivityProvidesFactory(accountModule, activityInstance, 2));
        Provider remoteLoggerProvider = component.remoteLoggerProvider;
        // Case 1 of ViewModelProviderFactory casts the first provider's value to
        // NavigationController and the second to RemoteLogger, so scopedProvider must yield a
        // NavigationController.
        this.targetProvider = rl.a_2.a(new ViewModelProviderFactory(accountModule, this.scopedProvider, remoteLoggerProvider, 1));
    }

    /**
     * The marker argument is ignored; this only forwards to the three-argument constructor.
     */
    public ActivityMembersInjector(AppComponent component, AccountModule accountModule, AccountActivity activity, int marker) {
        this(component, accountModule, activity);
    }

    /**
     * The marker argument is ignored; this only forwards to the three-argument constructor.
     */
    public ActivityMembersInjector(AppComponent component, EvdaFenModule evdaFenModule, EvdaFenActivity activity, int marker) {
        this(component, evdaFenModule, activity);
    }

    /**
     * Builds the EvdaFenActivity providers. The same three fields play different roles here
     * than in the account case.
     */
    public ActivityMembersInjector(AppComponent component, EvdaFenModule evdaFenModule, EvdaFenActivity activity) {
        this.caseIndex = 1;
        this.component = component;
        // Both factories below take this as an argument, so it must be set first.
        this.moduleBinding = rl.c_2.a(activity);
        modules.ActivityProvidesFactory activityProvidesFactory = new modules.ActivityProvidesFactory(evdaFenModule, this.moduleBinding, 3);
        Provider addressLookupProvider = component.addressLookupProvider;
        // Needs moduleBinding and the local activityProvidesFactory. targetProvider below reads
        // this result, so it is built second.
        this.scopedProvider = rl.a_2.a(new EvdaFenProviderFactory(evdaFenModule, this.moduleBinding, activityProvidesFactory, addressLookupProvider, 0));
        ApplicationProvider applicationProvider = component.applicationProvider;
        address.AddressRepositoryFactory addressRepositoryFactory = component.addressRepositoryFactory;
        // Exposed only as the AddressPickerViewModel entry in a(). It depends on scopedProvider,
        // so it is assigned last.
        this.targetProvider = new EvdaFenProviderFactory(evdaFenModule, applicationProvider, this.scopedProvider, addressRepositoryFactory, 1);
    }

    /**
     * Fills the activity's injected fields. The cast fails with ClassCastException if the
     * activity's type does not match caseIndex.
     */
    @Override
    public final void a(Object object) {
        int caseIndex = this.caseIndex;
        AppComponent component = this.component;
        switch (caseIndex) {
            case 0: {
                AccountActivity accountActivity = (AccountActivity) object;
                dagger.android.support.c_2.a(accountActivity, component.navigator());
                accountActivity.viewModelHolder = (app.glide.ViewModelHolder) component.viewModelHolderProvider.get();
                // 59 matches the number of b calls in this branch: 58 shared entries plus the one
                // account-only entry at the end.
                oh.n0_2 builder = oh.o0_2.a(59);
                // The entries from here through PlateNumberViewModel are identical in both
                // branches. An entry added to only one branch is absent from the other activity's
                // factory.
                builder.b(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
                builder.b(schedule.ScheduleViewModel.class, component.scheduleViewModelProvider);
                builder.b(vehicledetail.VehicleDetailViewModel.class, component.vehicleDetailViewModelProvider);
                builder.b(bookingdetail.BookingViewModel.class, component.bookingDetailViewModelProvider);
                builder.b(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
                builder.b(booking.BookingViewModel.class, component.bookingViewModelProvider);
                builder.b(app.bookmark.FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
                builder.b(app.bookmark.list.BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
                builder.b(app.transporttypes.TransportTypesViewModel.class, component.transportTypesViewModelProvider);
                builder.b(app.main.MainViewModel.class, component.mainViewModelProvider);
                builder.b(app.login.LoginViewModel.class, component.loginViewModelProvider);
                builder.b(account.delete.DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
                builder.b(routesearch.RouteSearchViewModel.class, component.routeSearchViewModelProvider);
                builder.b(app.positions.PositionsViewModel.class, component.positionsViewModelProvider);
                builder.b(account.update.form.UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
                builder.b(ui.account.CreateAccountViewModel.class, component.createAccountViewModelProvider);
                builder.b(app.passwordrecovery.PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
                builder.b(app.utility.DatabaseViewModel.class, component.databaseViewModelProvider);
                builder.b(app.settings2.SettingViewModel.class, component.settingViewModelProvider);
                builder.b(app.transit.TripInfoViewModel.class, component.tripInfoViewModelProvider);
                builder.b(app.alert.AlertViewModel.class, component.alertViewModelProvider);
                builder.b(app.nearby.NearbyViewModel.class, component.nearbyViewModelProvider);
                builder.b(app.tutorial2.TutorialViewModel.class, component.tutorialViewModelProvider);
                builder.b(app.viewmodel.FilterViewModel.class, component.filterViewModelProvider);
                builder.b(app.dialog.GenericDialogViewModel.class, component.genericDialogViewModelProvider);
                builder.b(app.search.suggestions.SearchViewModel.class, component.searchViewModelProvider);
                builder.b(planner.PlannerViewModel.class, component.plannerViewModelProvider);
                // Keys are Class objects, so same-named classes from different packages, such as
                // the two PlannerViewModel types, are separate entries.
                builder.b(plannerplaceholder.PlannerViewModel.class, component.plannerPlaceholderViewModelProvider);
                builder.b(app.bookmark2.CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
                builder.b(app.feed.NewsFeedViewModel.class, component.newsFeedViewModelProvider);
                builder.b(app.cardinfo.CardViewModel.class, component.cardViewModelProvider);
                builder.b(app.cardinfo.CardInfoViewModel.class, component.cardInfoViewModelProvider);
                builder.b(agency.messages.AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
                builder.b(obnevio.ObneVioViewModel.class, component.obneVioViewModelProvider);
                builder.b(stopinfo.StopInfoViewModel.class, component.stopInfoViewModelProvider);
                builder.b(app.traffic.TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
                builder.b(app.help.HelpViewModel.class, component.helpViewModelProvider);
                builder.b(nearby.NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
                builder.b(ralrivio.RalriVioViewModel.class, component.ralriVioViewModelProvider);
                builder.b(ui.ralrivio.RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
                builder.b(search.SearchSuggestionViewModel.class, component.searchSuggestionViewModelProvider);
                builder.b(evdafen.EvdaFenViewModel.class, component.evdaFenViewModelProvider);
                builder.b(contactus.ContactUsViewModel.class, component.contactUsViewModelProvider);
                builder.b(evsatix.TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
                builder.b(evsatix.FlexViewModel.class, component.flexViewModelProvider);
                builder.b(chrono.meltario.flex.MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
                // This key and the other MeltarioStationBookingViewModel types differ only by
                // package and stay distinct entries.
                builder.b(stationbooking.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
                builder.b(communautostation.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
                builder.b(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
                builder.b(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
                builder.b(communautobooking.MeltarioStationBookingViewModel.class, component.meltarioBookingStationViewModelProvider);
                builder.b(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
                builder.b(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
                builder.b(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
                builder.b(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
                builder.b(stationdetail.MeltarioStationViewModel.class, component.stationDetailViewModelProvider);
                builder.b(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
                builder.b(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
                // The only account-specific entry: ProfileViewModel maps to moduleBinding, whose
                // get() calls provideChronoProfileViewModel.
                builder.b(app.login2.ProfileViewModel.class, this.moduleBinding);
                oh.n1_2 map = builder.a(true);
                // The map is rebuilt on every call to a(), so each injection gets its own factory.
                accountActivity.viewModelFactory = new ViewModelFactory(map);
                accountActivity.analyticsTracker = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
                // Only the account case sets this field. It is the provider wrapping
                // ViewModelProviderFactory case 1, which calls provideChronoNavigator.
                accountActivity.navigatorProvider = this.targetProvider;
                return;
            }
            default: {
                // Reached for any caseIndex other than 0.
                EvdaFenActivity evdaFenActivity = (EvdaFenActivity) object;
                dagger.android.support.c_2.a(evdaFenActivity, component.navigator());
                evdaFenActivity.viewModelHolder = (app.glide.ViewModelHolder) component.viewModelHolderProvider.get();
                // The shared fields are assigned through the BaseActivity type. This case sets no
                // navigatorProvider.
                base.BaseActivity baseActivity = evdaFenActivity;
                oh.n0_2 builder = oh.o0_2.a(59);
                builder.b(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
                builder.b(schedule.ScheduleViewModel.class, component.scheduleViewModelProvider);
                builder.b(vehicledetail.VehicleDetailViewModel.class, component.vehicleDetailViewModelProvider);
                builder.b(bookingdetail.BookingViewModel.class, component.bookingDetailViewModelProvider);
                builder.b(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
                builder.b(booking.BookingViewModel.class, component.bookingViewModelProvider);
                builder.b(app.bookmark.FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
                builder.b(app.bookmark.list.BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
                builder.b(app.transporttypes.TransportTypesViewModel.class, component.transportTypesViewModelProvider);
                builder.b(app.main.MainViewModel.class, component.mainViewModelProvider);
                builder.b(app.login.LoginViewModel.class, component.loginViewModelProvider);
                builder.b(account.delete.DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
                builder.b(routesearch.RouteSearchViewModel.class, component.routeSearchViewModelProvider);
                builder.b(app.positions.PositionsViewModel.class, component.positionsViewModelProvider);
                builder.b(account.update.form.UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
                builder.b(ui.account.CreateAccountViewModel.class, component.createAccountViewModelProvider);
                builder.b(app.passwordrecovery.PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
                builder.b(app.utility.DatabaseViewModel.class, component.databaseViewModelProvider);
                builder.b(app.settings2.SettingViewModel.class, component.settingViewModelProvider);
                builder.b(app.transit.TripInfoViewModel.class, component.tripInfoViewModelProvider);
                builder.b(app.alert.AlertViewModel.class, component.alertViewModelProvider);
                builder.b(app.nearby.NearbyViewModel.class, component.nearbyViewModelProvider);
                builder.b(app.tutorial2.TutorialViewModel.class, component.tutorialViewModelProvider);
                builder.b(app.viewmodel.FilterViewModel.class, component.filterViewModelProvider);
                builder.b(app.dialog.GenericDialogViewModel.class, component.genericDialogViewModelProvider);
                builder.b(app.search.suggestions.SearchViewModel.class, component.searchViewModelProvider);
                builder.b(planner.PlannerViewModel.class, component.plannerViewModelProvider);
                builder.b(plannerplaceholder.PlannerViewModel.class, component.plannerPlaceholderViewModelProvider);
                builder.b(app.bookmark2.CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
                builder.b(app.feed.NewsFeedViewModel.class, component.newsFeedViewModelProvider);
                builder.b(app.cardinfo.CardViewModel.class, component.cardViewModelProvider);
                builder.b(app.cardinfo.CardInfoViewModel.class, component.cardInfoViewModelProvider);
                builder.b(agency.messages.AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
                builder.b(obnevio.ObneVioViewModel.class, component.obneVioViewModelProvider);
                builder.b(stopinfo.StopInfoViewModel.class, component.stopInfoViewModelProvider);
                builder.b(app.traffic.TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
                builder.b(app.help.HelpViewModel.class, component.helpViewModelProvider);
                builder.b(nearby.NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
                builder.b(ralrivio.RalriVioViewModel.class, component.ralriVioViewModelProvider);
                builder.b(ui.ralrivio.RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
                builder.b(search.SearchSuggestionViewModel.class, component.searchSuggestionViewModelProvider);
                builder.b(evdafen.EvdaFenViewModel.class, component.evdaFenViewModelProvider);
                builder.b(contactus.ContactUsViewModel.class, component.contactUsViewModelProvider);
                builder.b(evsatix.TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
                builder.b(evsatix.FlexViewModel.class, component.flexViewModelProvider);
                builder.b(chrono.meltario.flex.MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
                builder.b(stationbooking.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
                builder.b(communautostation.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
                builder.b(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
                builder.b(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
                builder.b(communautobooking.MeltarioStationBookingViewModel.class, component.meltarioBookingStationViewModelProvider);
                builder.b(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
                builder.b(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
                builder.b(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
                builder.b(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
                builder.b(stationdetail.MeltarioStationViewModel.class, component.stationDetailViewModelProvider);
                builder.b(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
                builder.b(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
                // The only entry specific to this case: AddressPickerViewModel maps to
                // targetProvider from the EvdaFenActivity constructor.
                builder.b(addresspicker.AddressPickerViewModel.class, this.targetProvider);
                oh.n1_2 map = builder.a(true);
                baseActivity.viewModelFactory = new ViewModelFactory(map);
                baseActivity.analyticsTracker = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
                return;
            }
        }
    }
}
