/*
 * Creates the injector for a ValidateTripFragment as a new SwitchingProvider. It combines the
 * AppComponent with a TransitFareSubcomponent, both stored at construction.
 */
package app.injection;

import app.di.modules.DialogComponentBuilder;
import quebec.artm.chrono.ticketing.ui.transitfare.validatetrip.ValidateTripFragment;
import dagger.android.AndroidInjector;

public final class ValidateTripFragmentFactory implements DialogComponentBuilder {
    
    public final AppComponent component;
    
    /**
     * Shared by every injector this factory returns.
     */
    public final TransitFareSubcomponent tripModule;
    
    public ValidateTripFragmentFactory(AppComponent file, TransitFareSubcomponent tripModule) {
        this.component = file;
        this.tripModule = tripModule;
    }
    
     @Override
    public final AndroidInjector create(Object fragment) {
      // Rejects a null or mistyped instance.
      ((ValidateTripFragment)fragment).getClass();
      // The StopViewHolder-typed null only selects a constructor overload; no view holder is
      // passed.
      return new SwitchingProvider(component, tripModule, (StopViewHolder)null);
    }
  }
