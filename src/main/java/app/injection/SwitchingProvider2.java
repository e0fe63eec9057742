/*
 * Provides one of thirty injector factories, picked by an id set at construction. Ids 0 to 28 map
 * to listed factories, and every other value yields GenericInjectorFactory. get() builds a new
 * factory object on each call and caches nothing, so repeated calls return distinct instances.
 * Every factory receives component.appComponent rather than the holder itself.
 */
package app.injection;

import javax.inject.Provider;

public final class SwitchingProvider2 implements Provider {
    
    /**
     * Constant for the object's lifetime, so a given provider always returns the same factory
     * type. Renumbering the cases changes what existing ids return.
     */
    public final int switchId;
    
    public final AppComponent component;
    
    public SwitchingProvider2(AppComponent file, int seed) {
      this.switchId = seed;
        this.component = file;
    };
    
    @Override
    public final Object get() {
      switch (switchId) {
        case 0: 
            return new FragmentInjectorFactory(component.appComponent);
        case 1: 
            return new CarAccessoriesInjectorBuilder(component.appComponent);
        case 2: 
            return new MeltarioVehicleCharacteristicsSubcomponentBuilder(component.appComponent);
        case 3: 
            return new DialogInjectorFactory(component.appComponent);
        case 4: 
            return new AccountActivityInjectorFactory(component.appComponent);
        case 5: 
            return new DralaRixDetailFragmentFactory(component.appComponent);
        case 6: 
            return new ActivityInjectorFactory(component.appComponent);
        case 7: 
            return new BookmarkRepository(component.appComponent);
        case 8: 
            return new FetchFeedsAction(component.appComponent);
        case 9: 
            return new ScreenInjectorBuilder(component.appComponent);
        // For example, id 10 yields a MainActivityFactory, whose create in turn builds a
        // MainActivityComponent for the activity.
        case 10: 
            return new MainActivityFactory(component.appComponent);
        case 11: 
            return new MapInjectorBuilder(component.appComponent);
        case 12: 
            return new SearchRouteInjectorBuilder(component.appComponent);
        case 13: 
            return new SheetInjectorFactory(component.appComponent);
        case 14: 
            return new StopScheduleInjectorBuilder(component.appComponent);
        case 15: 
            return new PlannedTripFragmentInjector(component.appComponent);
        case 16: 
            return new ViewInjectorFactory(component.appComponent);
        case 17: 
            return new EmptyNavBarInjectorBuilder(component.appComponent);
        case 18: 
            return new NearbyRouteInjectorBuilder(component.appComponent);
        case 19: 
            return new PlannerResultSummaryFragmentInjector(component.appComponent);
        case 20: 
            return new PlannerResultDetailFragmentInjector(component.appComponent);
        case 21: 
            return new PageInjectorFactory(component.appComponent);
        case 22: 
            return new DyViewSubcomponentBuilder(component.appComponent);
        // Ids 23, 24 and 25 return the alert dialog, like-app sheet and contact sheet factories
        // respectively.
        case 23: 
            return new CreateAlertDialogFactory(component.appComponent);
        case 24: 
            return new ServiceInjectorFactory(component.appComponent);
        case 25: 
            return new ScreenInjectorFactory(component.appComponent);
        case 26: 
            return new ServiceInjectorBuilderB(component.appComponent);
        case 27: 
            return new ServiceInjectorBuilder(component.appComponent);
        case 28: 
            return new PanelInjectorFactory(component.appComponent);
        // Reached for any id outside 0 to 28, including negative numbers. An unlisted id therefore
        // returns GenericInjectorFactory instead of throwing.
        default: 
            return new GenericInjectorFactory(component.appComponent);
      }
    }
  }
