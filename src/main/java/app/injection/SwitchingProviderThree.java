/*
 * Returns a newly built injector factory on each get(), chosen by an id fixed at construction. Ids
 * 0 to 11 are listed, and anything else gives ContactUsActivityFactory. Each factory is handed
 * component.appComponent.
 */
package app.injection;

import javax.inject.Provider;

public final class SwitchingProviderThree implements Provider {
    
    /**
     * Chosen once in the constructor and never changed, so one instance always returns the same
     * factory type.
     */
    public final int switchId;
    
    public final AppComponent component;
    
    public SwitchingProviderThree(AppComponent file, int seed) {
      this.switchId = seed;
        this.component = file;
    };
    
    @Override
    public final Object get() {
      switch (switchId) {
        case 0: 
            return new DeleteReasonAccountInjectorFactory(component.appComponent);
        case 1: 
            return new ItineraryDetailSubcomponentBuilder(component.appComponent);
        // Id 2 returns ConnectivityReceiverSubcomponentFactory, whose create produces a
        // MembersInjectorRouter.
        case 2: 
            return new ConnectivityReceiverSubcomponentFactory(component.appComponent);
        case 3: 
            return new ChronoMessagingServiceBinding(component.appComponent);
        case 4: 
            return new NotificationReceiverInjectorBuilder(component.appComponent);
        case 5: 
            return new FeedInjectorBuilder(component.appComponent);
        case 6: 
            return new ChronoWidgetProviderBinding(component.appComponent);
        case 7: 
            return new ReceiverInjectorFactory(component.appComponent);
        case 8: 
            return new TransitFareActivityInjector(component.appComponent);
        case 9: 
            return new OpusInjectorFactory(component.appComponent);
        case 10: 
            return new GenericSearchBarActivityInjector(component.appComponent);
        case 11: 
            return new EvdaFenActivitySubcomponentFactory(component.appComponent);
        // Id 12 lands here, as does any id below 0 or above 11.
        default: 
            return new ContactUsActivityFactory(component.appComponent);
      }
    }
  }
