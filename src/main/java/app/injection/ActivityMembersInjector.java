/*
 * Serves one activity per injector. The chosen constructor records the case and builds three
 * per-case providers from the AppComponent and a feature module; inject later switches on that
 * case to cast its argument and assign fields. Both branches set the android injector, view model
 * holder and analytics tracker, and build a fresh 59-entry map from view model class to provider,
 * wrapped in a new ViewModelFactory on every call. The two maps share 58 keys and differ by one
 * entry each, the account one being ProfileViewModel backed by moduleBinding. Only the account
 * branch also hands targetProvider to the activity as its navigator provider.
 */
package app.injection;

import javax.inject.Provider;

import quebec.artm.chrono.ui.account.AccountActivity;
import quebec.artm.chrono.ui.evdafen.EvdaFenActivity;

/**
 * Injects fields into either an AccountActivity or an EvdaFenActivity. The constructor used
 * fixes caseIndex, and a() must only be given the matching activity type.
 */
public final class ActivityMembersInjector implements dagger.android.AndroidInjector {

    /**
     * This is 0 when built for AccountActivity and 1 when built for EvdaFenActivity. a()
     * treats any value other than 0 as the EvdaFenActivity case.
     */
    public int caseIndex;
    /**
     * Read again on every inject call for the shared view model providers, holder, tracker and
     * navigator; the constructors also take the application, session manager, remote logger,
     * address lookup and address repository bindings from it once.
     */
    public final AppComponent component;
    /**
     * Holds different things per case: the profile view model factory for case 0, and the value
     * from dagger.internal.InstanceFactory.create(activity) for case 1.
     */
    public final dagger.internal.Factory moduleBinding;
    /**
     * Wrapped in DoubleCheck in both cases, so the first get runs the underlying factory and later
     * gets return that same object for the life of this injector. Account case:
     * ActivityProvidesFactory with case 2 over the activity. EvdaFen case: EvdaFenProviderFactory
     * with case 0 over the activity, an ActivityProvidesFactory with case 3 and the address
     * lookup. In both cases targetProvider takes it as a dependency.
     */
    public final Provider scopedProvider;
    /**
     * Account case: a DoubleCheck-cached ViewModelProviderFactory whose nonzero index runs its
     * navigator branch, so scopedProvider must yield a NavigationController and the logger
     * provider a RemoteLogger; inject stores this provider on the activity. EvdaFen case: an
     * EvdaFenProviderFactory with case 1 over the application, scopedProvider and the address
     * repository factory, not wrapped in DoubleCheck.
     */
    public final Provider targetProvider;

    /**
     * Builds the account case. moduleBinding and scopedProvider need only the component, module
     * and activity, while targetProvider needs scopedProvider, so it has to be built last.
     */
    public ActivityMembersInjector(AppComponent component, AccountModule accountModule, AccountActivity activity) {
        this.caseIndex = 0;
        this.component = component;
        ApplicationProvider applicationProvider = component.applicationProvider;
        Provider sessionManagerProvider = component.sessionManagerProvider;
        // ViewModelProviderFactory with index 0 calls provideChronoProfileViewModel on every get,
        // passing the application and session manager; it is left uncached, unlike the two
        // DoubleCheck providers below.
        this.moduleBinding = new ViewModelProviderFactory(accountModule, applicationProvider, sessionManagerProvider, 0);
        // Turns the activity into a provider so it can be passed where ActivityProvidesFactory
        // expects a dependency provider.
        dagger.internal.InstanceFactory activityInstance = dagger.internal.InstanceFactory.create(activity);
        // The activity-derived value is computed on first get and then reused by every later get,
        // including the one made while targetProvider builds the navigator.
        this.scopedProvider = dagger.internal.DoubleCheck.provider(new modules.ActivityProvidesFactory(accountModule, activityInstance, 2));
        Provider remoteLoggerProvider = component.remoteLoggerProvider;
        // Trace: the first targetProvider.get() runs the navigator branch, which calls
        // scopedProvider.get() for the NavigationController and the remote logger provider for the
        // RemoteLogger, passes both to provideChronoNavigator and caches the non-null result.
        this.targetProvider = dagger.internal.DoubleCheck.provider(new ViewModelProviderFactory(accountModule, this.scopedProvider, remoteLoggerProvider, 1));
    }

    /**
     * Delegates to the three-argument account constructor, so caseIndex is 0 and all providers are
     * built there.
     */
    public ActivityMembersInjector(AppComponent component, AccountModule accountModule, AccountActivity activity, int marker) {
        this(component, accountModule, activity);
    }

    /**
     * Delegates to the three-argument EvdaFen constructor below; overload resolution on the
     * EvdaFenModule and EvdaFenActivity parameter types picks it, so caseIndex ends up 1.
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
        // The wrapped activity is passed on to both factories below as their activity dependency.
        this.moduleBinding = dagger.internal.InstanceFactory.create(activity);
        // Uncached ActivityProvidesFactory with case 3 over the activity; it is handed only to the
        // scoped EvdaFenProviderFactory below and is not kept in a field.
        modules.ActivityProvidesFactory activityProvidesFactory = new modules.ActivityProvidesFactory(evdaFenModule, this.moduleBinding, 3);
        Provider addressLookupProvider = component.addressLookupProvider;
        // DoubleCheck makes the EvdaFenProviderFactory case 0 result a single instance per
        // injector, combining the activity, the case 3 factory and the component's address lookup.
        this.scopedProvider = dagger.internal.DoubleCheck.provider(new EvdaFenProviderFactory(evdaFenModule, this.moduleBinding, activityProvidesFactory, addressLookupProvider, 0));
        ApplicationProvider applicationProvider = component.applicationProvider;
        address.AddressRepositoryFactory addressRepositoryFactory = component.addressRepositoryFactory;
        // Built after scopedProvider because it takes that field as a dependency; every get goes
        // straight to EvdaFenProviderFactory since there is no DoubleCheck wrapper here.
        this.targetProvider = new EvdaFenProviderFactory(evdaFenModule, applicationProvider, this.scopedProvider, addressRepositoryFactory, 1);
    }

    /**
     * Switches on caseIndex rather than the argument's runtime type: 0 casts to AccountActivity
     * and every other value to EvdaFenActivity, so passing the other activity type throws
     * ClassCastException before any field is written. Injecting the same activity twice replaces
     * its viewModelFactory with one built from a new map.
     */
    @Override
    public final void inject(Object object) {
        int caseIndex = this.caseIndex;
        AppComponent component = this.component;
        switch (caseIndex) {
            case 0: {
                AccountActivity accountActivity = (AccountActivity) object;
                // Sets the activity's AndroidInjector field to the result of
                // component.navigator(), through the members injector that dagger.android supplies
                // for DaggerAppCompatActivity.
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(accountActivity, component.navigator());
                // The provider's result is cast to ViewModelHolder; a provider of any other type
                // fails here with ClassCastException.
                accountActivity.viewModelHolder = (app.glide.ViewModelHolder) component.viewModelHolderProvider.get();
                // Presized for exactly the 59 entries put below, 58 shared with the EvdaFen branch
                // plus ProfileViewModel; the size is a capacity hint, so adding a key still works
                // without changing it.
                com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(59);
                builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
                builder.put(schedule.ScheduleViewModel.class, component.scheduleViewModelProvider);
                builder.put(vehicledetail.VehicleDetailViewModel.class, component.vehicleDetailViewModelProvider);
                builder.put(bookingdetail.BookingViewModel.class, component.bookingDetailViewModelProvider);
                builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
                builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
                builder.put(app.bookmark.FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
                builder.put(app.bookmark.list.BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
                builder.put(app.transporttypes.TransportTypesViewModel.class, component.transportTypesViewModelProvider);
                builder.put(app.main.MainViewModel.class, component.mainViewModelProvider);
                builder.put(app.login.LoginViewModel.class, component.loginViewModelProvider);
                builder.put(account.delete.DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
                builder.put(routesearch.RouteSearchViewModel.class, component.routeSearchViewModelProvider);
                builder.put(app.positions.PositionsViewModel.class, component.positionsViewModelProvider);
                builder.put(account.update.form.UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
                builder.put(ui.account.CreateAccountViewModel.class, component.createAccountViewModelProvider);
                builder.put(app.passwordrecovery.PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
                builder.put(app.utility.DatabaseViewModel.class, component.databaseViewModelProvider);
                builder.put(app.settings2.SettingViewModel.class, component.settingViewModelProvider);
                builder.put(app.transit.TripInfoViewModel.class, component.tripInfoViewModelProvider);
                builder.put(app.alert.AlertViewModel.class, component.alertViewModelProvider);
                builder.put(app.nearby.NearbyViewModel.class, component.nearbyViewModelProvider);
                builder.put(app.tutorial2.TutorialViewModel.class, component.tutorialViewModelProvider);
                builder.put(app.viewmodel.FilterViewModel.class, component.filterViewModelProvider);
                builder.put(app.dialog.GenericDialogViewModel.class, component.genericDialogViewModelProvider);
                builder.put(app.search.suggestions.SearchViewModel.class, component.searchViewModelProvider);
                builder.put(planner.PlannerViewModel.class, component.plannerViewModelProvider);
                builder.put(plannerplaceholder.PlannerViewModel.class, component.plannerPlaceholderViewModelProvider);
                builder.put(app.bookmark2.CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
                builder.put(app.feed.NewsFeedViewModel.class, component.newsFeedViewModelProvider);
                builder.put(app.cardinfo.CardViewModel.class, component.cardViewModelProvider);
                builder.put(app.cardinfo.CardInfoViewModel.class, component.cardInfoViewModelProvider);
                builder.put(agency.messages.AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
                builder.put(obnevio.ObneVioViewModel.class, component.obneVioViewModelProvider);
                builder.put(stopinfo.StopInfoViewModel.class, component.stopInfoViewModelProvider);
                builder.put(app.traffic.TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
                builder.put(app.help.HelpViewModel.class, component.helpViewModelProvider);
                builder.put(nearby.NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
                builder.put(ralrivio.RalriVioViewModel.class, component.ralriVioViewModelProvider);
                builder.put(ui.ralrivio.RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
                builder.put(search.SearchSuggestionViewModel.class, component.searchSuggestionViewModelProvider);
                builder.put(evdafen.EvdaFenViewModel.class, component.evdaFenViewModelProvider);
                builder.put(contactus.ContactUsViewModel.class, component.contactUsViewModelProvider);
                builder.put(evsatix.TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
                builder.put(evsatix.FlexViewModel.class, component.flexViewModelProvider);
                builder.put(chrono.meltario.flex.MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
                // This key and the other MeltarioStationBookingViewModel types differ only by
                // package and stay distinct entries.
                builder.put(stationbooking.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
                builder.put(communautostation.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
                builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
                builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
                builder.put(communautobooking.MeltarioStationBookingViewModel.class, component.meltarioBookingStationViewModelProvider);
                builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
                builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
                builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
                builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
                builder.put(stationdetail.MeltarioStationViewModel.class, component.stationDetailViewModelProvider);
                builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
                builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
                // The one account-only key; because moduleBinding is the uncached profile factory,
                // each lookup through this entry calls provideChronoProfileViewModel again.
                builder.put(app.login2.ProfileViewModel.class, this.moduleBinding);
                // buildOrThrow throws IllegalArgumentException if any class was put twice, so a
                // duplicated key fails the whole injection rather than keeping one value.
                com.google.common.collect.ImmutableMap map = builder.buildOrThrow();
                // A new factory over a new map on every call; the activity holds the built map,
                // not the builder.
                accountActivity.viewModelFactory = new ViewModelFactory(map);
                // Fetched and cast once per injection; the activity keeps the object, not the
                // provider.
                accountActivity.analyticsTracker = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
                // The activity receives the cached navigator provider itself, so the navigator is
                // built on its first get and that same instance is returned by later gets through
                // this injector.
                accountActivity.navigatorProvider = this.targetProvider;
                return;
            }
            // Covers caseIndex 1, which the EvdaFen constructor sets, and any other nonzero value;
            // a non-EvdaFenActivity argument throws ClassCastException at the cast.
            default: {
                EvdaFenActivity evdaFenActivity = (EvdaFenActivity) object;
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(evdaFenActivity, component.navigator());
                evdaFenActivity.viewModelHolder = (app.glide.ViewModelHolder) component.viewModelHolderProvider.get();
                // The view model factory and tracker are written through the BaseActivity type, so
                // those fields belong to BaseActivity or one of its supertypes.
                base.BaseActivity baseActivity = evdaFenActivity;
                // Also presized for 59: the 58 keys shared with the account branch plus
                // AddressPickerViewModel.
                com.google.common.collect.ImmutableMap.Builder builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(59);
                builder.put(stopschedule.StopScheduleViewModel.class, component.stopScheduleViewModelProvider);
                builder.put(schedule.ScheduleViewModel.class, component.scheduleViewModelProvider);
                builder.put(vehicledetail.VehicleDetailViewModel.class, component.vehicleDetailViewModelProvider);
                builder.put(bookingdetail.BookingViewModel.class, component.bookingDetailViewModelProvider);
                builder.put(app.main.MainSwitchViewModel.class, component.mainSwitchViewModelProvider);
                builder.put(booking.BookingViewModel.class, component.bookingViewModelProvider);
                builder.put(app.bookmark.FavoriteAddressViewModel.class, component.favoriteAddressViewModelProvider);
                builder.put(app.bookmark.list.BookmarkListViewModel.class, component.bookmarkListViewModelProvider);
                builder.put(app.transporttypes.TransportTypesViewModel.class, component.transportTypesViewModelProvider);
                builder.put(app.main.MainViewModel.class, component.mainViewModelProvider);
                builder.put(app.login.LoginViewModel.class, component.loginViewModelProvider);
                builder.put(account.delete.DeleteAccountViewModel.class, component.deleteAccountViewModelProvider);
                builder.put(routesearch.RouteSearchViewModel.class, component.routeSearchViewModelProvider);
                builder.put(app.positions.PositionsViewModel.class, component.positionsViewModelProvider);
                builder.put(account.update.form.UpdateAccountViewModel.class, component.updateAccountViewModelProvider);
                builder.put(ui.account.CreateAccountViewModel.class, component.createAccountViewModelProvider);
                builder.put(app.passwordrecovery.PasswordRecoveryViewModel.class, component.passwordRecoveryViewModelProvider);
                builder.put(app.utility.DatabaseViewModel.class, component.databaseViewModelProvider);
                builder.put(app.settings2.SettingViewModel.class, component.settingViewModelProvider);
                builder.put(app.transit.TripInfoViewModel.class, component.tripInfoViewModelProvider);
                builder.put(app.alert.AlertViewModel.class, component.alertViewModelProvider);
                builder.put(app.nearby.NearbyViewModel.class, component.nearbyViewModelProvider);
                builder.put(app.tutorial2.TutorialViewModel.class, component.tutorialViewModelProvider);
                builder.put(app.viewmodel.FilterViewModel.class, component.filterViewModelProvider);
                builder.put(app.dialog.GenericDialogViewModel.class, component.genericDialogViewModelProvider);
                builder.put(app.search.suggestions.SearchViewModel.class, component.searchViewModelProvider);
                builder.put(planner.PlannerViewModel.class, component.plannerViewModelProvider);
                builder.put(plannerplaceholder.PlannerViewModel.class, component.plannerPlaceholderViewModelProvider);
                builder.put(app.bookmark2.CreateBookmarkViewModel.class, component.createBookmarkViewModelProvider);
                builder.put(app.feed.NewsFeedViewModel.class, component.newsFeedViewModelProvider);
                builder.put(app.cardinfo.CardViewModel.class, component.cardViewModelProvider);
                builder.put(app.cardinfo.CardInfoViewModel.class, component.cardInfoViewModelProvider);
                builder.put(agency.messages.AgencyMessageViewModel.class, component.agencyMessageViewModelProvider);
                builder.put(obnevio.ObneVioViewModel.class, component.obneVioViewModelProvider);
                builder.put(stopinfo.StopInfoViewModel.class, component.stopInfoViewModelProvider);
                builder.put(app.traffic.TrafficInfoViewModel.class, component.trafficInfoViewModelProvider);
                builder.put(app.help.HelpViewModel.class, component.helpViewModelProvider);
                builder.put(nearby.NearByTypesViewModel.class, component.nearByTypesViewModelProvider);
                builder.put(ralrivio.RalriVioViewModel.class, component.ralriVioViewModelProvider);
                builder.put(ui.ralrivio.RalriVioDetailViewModel.class, component.ralriVioDetailViewModelProvider);
                builder.put(search.SearchSuggestionViewModel.class, component.searchSuggestionViewModelProvider);
                builder.put(evdafen.EvdaFenViewModel.class, component.evdaFenViewModelProvider);
                builder.put(contactus.ContactUsViewModel.class, component.contactUsViewModelProvider);
                builder.put(evsatix.TordeZaDetailViewModel.class, component.tordeZaDetailViewModelProvider);
                builder.put(evsatix.FlexViewModel.class, component.flexViewModelProvider);
                builder.put(chrono.meltario.flex.MeltarioFlexViewModel.class, component.meltarioFlexViewModelProvider);
                builder.put(stationbooking.MeltarioStationBookingViewModel.class, component.meltarioStationBookingViewModelProvider);
                builder.put(communautostation.MeltarioStationViewModel.class, component.meltarioStationViewModelProvider);
                builder.put(app.meltario.booking.MeltarioStationBookingViewModel2.class, component.meltarioStationBookingViewModel2Provider);
                builder.put(app.meltario.booking.MeltarioBookingViewModel.class, component.meltarioBookingViewModelProvider);
                builder.put(communautobooking.MeltarioStationBookingViewModel.class, component.meltarioBookingStationViewModelProvider);
                builder.put(app.meltario.station.StationBookingViewModel.class, component.stationBookingViewModelProvider);
                builder.put(lorsatia.LorsaTiaViewModel.class, component.lorsaTiaViewModelProvider);
                builder.put(app.meltario.station.MeltarioStationMainViewModel.class, component.meltarioStationMainViewModelProvider);
                builder.put(app.ui.vehicle.VehicleAccessoriesViewModel.class, component.vehicleAccessoriesViewModelProvider);
                builder.put(stationdetail.MeltarioStationViewModel.class, component.stationDetailViewModelProvider);
                builder.put(ui.bottomsheet.BottomSheetDialogViewModel.class, component.bottomSheetDialogViewModelProvider);
                builder.put(ui.plate.PlateNumberViewModel.class, component.plateNumberViewModelProvider);
                // The only entry specific to this case: AddressPickerViewModel maps to
                // targetProvider from the EvdaFenActivity constructor.
                builder.put(addresspicker.AddressPickerViewModel.class, this.targetProvider);
                // Same duplicate-key rule as the account branch: a class put twice makes
                // buildOrThrow throw IllegalArgumentException.
                com.google.common.collect.ImmutableMap map = builder.buildOrThrow();
                // Each inject builds a new ViewModelFactory over the new map.
                baseActivity.viewModelFactory = new ViewModelFactory(map);
                // This branch stops after the tracker: the EvdaFen activity receives no navigator
                // provider, and scopedProvider reaches it only through the factory behind the
                // address picker entry.
                baseActivity.analyticsTracker = (analytics2.AnalyticsTracker) component.analyticsTrackerProvider.get();
                return;
            }
        }
    }
}
