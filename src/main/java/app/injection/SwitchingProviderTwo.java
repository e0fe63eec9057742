/*
 * Maps a constructor-supplied id to one of thirty injector factories: ids 0 to 28 explicitly,
 * every other value to SyncSalePointsContinuation. Each get() call allocates a new factory over
 * component.appComponent, so nothing is shared between calls unless a caller keeps the result.
 */
package app.injection;

import javax.inject.Provider;

public final class SwitchingProviderTwo implements Provider {
    
    /**
     * Fixed at construction and read on every get(); reordering or renumbering the cases changes
     * which factory existing ids produce.
     */
    public final int switchId;
    
    public final AppComponent component;
    
    public SwitchingProviderTwo(AppComponent file, int seed) {
      this.switchId = seed;
        this.component = file;
    };
    
    @Override
    public final Object get() {
      switch (switchId) {
        case 0: 
            return new MeltarioBookingInjector(component.appComponent);
        case 1: 
            return new SearchFullscreenInjectorFactory(component.appComponent);
        case 2: 
            return new HelpActivityInjector(component.appComponent);
        case 3: 
            return new StationInjectorBuilder(component.appComponent);
        case 4: 
            return new AlertInjectorBuilder(component.appComponent);
        case 5: 
            return new TransitAboutBinding(component.appComponent);
        case 6: 
            return new SearchIdleInjectorBuilder(component.appComponent);
        case 7: 
            return new PlannerToolbarFragmentBuilder(component.appComponent);
        case 8: 
            return new ListInjectorFactory(component.appComponent);
        case 9: 
            return new ListItemInjectorFactory(component.appComponent);
        case 10: 
            return new BookmarkListInjectorFactory(component.appComponent);
        case 11: 
            return new SalePointsInjectorFactory(component.appComponent);
        case 12: 
            return new TordeZaBinding(component.appComponent);
        case 13: 
            return new SettingInjectorBuilder(component.appComponent);
        case 14: 
            return new FlexCarsNearbyBinding(component.appComponent);
        case 15: 
            return new MeltarioStationMainFragmentBuilder(component.appComponent);
        // Ids 15 to 21 return the Meltario station factories, from the main station screen through
        // bookings and vehicles.
        case 16: 
            return new MeltarioStationBookingFragmentInjector(component.appComponent);
        case 17: 
            return new MeltarioStationBookingsFragmentInjector(component.appComponent);
        case 18: 
            return new MeltarioStationBookingBinding(component.appComponent);
        case 19: 
            return new MeltarioStationBookingUpdateFragmentInjector(component.appComponent);
        case 20: 
            return new MeltarioStationVehiclesBinding(component.appComponent);
        case 21: 
            return new MeltarioStationVehicleDetailSubcomponentBuilder(component.appComponent);
        case 22: 
            return new ShowcaseBinding(component.appComponent);
        case 23: 
            return new RouteInjectorBuilder(component.appComponent);
        case 24: 
            return new DetailInjectorFactory(component.appComponent);
        // The account screens sit at ids 25 to 28: 25 login, 26 password recovery, 27 account
        // creation and 28 account update.
        case 25: 
            return new LoginFragmentFactory(component.appComponent);
        case 26: 
            return new PasswordRecoveryBinding(component.appComponent);
        case 27: 
            return new CreateAccountFragmentFactory(component.appComponent);
        case 28: 
            return new UpdateAccountFragmentFactory(component.appComponent);
        // Id 29 and any other unlisted value, including negatives, return
        // SyncSalePointsContinuation.
        default: 
            return new SyncSalePointsContinuation(component.appComponent);
      }
    }
  }
