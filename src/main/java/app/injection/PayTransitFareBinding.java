/*
 * Builds the member injector for a PayTransitFareFragment. It joins the app component with a
 * transit fare subcomponent fixed at construction, so every returned provider shares that
 * subcomponent, as the choose-fare binding does.
 */
package app.injection;

import app.di.modules.ServiceComponentBuilder;
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.paytransitfare.PayTransitFareFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PayTransitFareBinding implements ServiceComponentBuilder {
  public final AppComponent appComponent;

  public final TransitFareSubcomponent transitFareSubcomponent;

  public PayTransitFareBinding(final AppComponent appComponent,
      final TransitFareSubcomponent transitFareSubcomponent) {
    this.appComponent = appComponent;
    this.transitFareSubcomponent = transitFareSubcomponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    // A wrong type throws ClassCastException and null throws NullPointerException; after the check
    // the fragment is dropped.
    Objects.requireNonNull((PayTransitFareFragment) value);
    TransitFareSubcomponent subcomponent = transitFareSubcomponent;
    // Passes a typed null here, where the choose-fare binding passes the int 0; the cast only
    // selects the overload.
    return new SwitchingProvider(appComponent, subcomponent, (PayTransitFareTag) null);
  }
}
