/*
 * Builds the injector for a TransitFareActivity: it checks the argument, then assembles a
 * TransitFareSubcomponent from the shared AppComponent and the activity.
 */
package app.injection;

import app.injection3.ServiceBuilder;
import java.util.Objects;
import quebec.artm.chrono.ticketing.ui.transitfare.main.TransitFareActivity;

/**
 * Injector for the transit fare activity
 */
public final class TransitFareActivityInjector implements ServiceBuilder {
  public final AppComponent component;

  public TransitFareActivityInjector(final AppComponent component) {
    this.component = component;
  }

  @Override
  public final dagger.android.AndroidInjector create(final Object modal) {
    final TransitFareActivity transitFareActivity = (TransitFareActivity) modal;
    Objects.requireNonNull(transitFareActivity);

    // Fresh module objects are made on every call, so two activities never share module instances;
    // the activity is passed last as the bound instance.
    return new TransitFareSubcomponent(
            component,
            new app.di.modules.ViewModelModule(),
            new app.injection3.TicketingModule(),
            new app.di.modules.PaymentModule(),
            new app.di.modules.TransitFareModule(),
            new app.di.modules.ValidateTripModule(),
            transitFareActivity
    );
  }
}
