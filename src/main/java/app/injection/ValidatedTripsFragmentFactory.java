/*
 * Builds a new SwitchingProvider for each ValidatedTripsFragment, joining the AppComponent with
 * the TransitFareSubcomponent held since construction.
 */
package app.injection;

import app.di.modules.ActionComponentBuilder;
import quebec.artm.chrono.ticketing.ui.transitfare.validatedtrips.ValidatedTripsFragment;
import dagger.android.AndroidInjector;

public final class ValidatedTripsFragmentFactory implements ActionComponentBuilder {
    
    public final AppComponent component;
    
    /**
     * One TransitFareSubcomponent instance is shared by all injectors this factory creates.
     */
    public final TransitFareSubcomponent tripModule;
    
    public ValidatedTripsFragmentFactory(AppComponent file, TransitFareSubcomponent tripModule) {
        this.component = file;
        this.tripModule = tripModule;
    }
    
     @Override
    public final AndroidInjector create(Object fragment) {
      // Rejects a null or mistyped instance.
      ((ValidatedTripsFragment)fragment).getClass();
      // Null typed as SuggestionActionListener carries no listener; its type only selects a
      // constructor overload.
      return new SwitchingProvider(component, tripModule, (SuggestionActionListener)null);
    }
  }
