/*
 * Builds the member injector for a ChooseTransitFareFragment. It pairs the app component with a
 * transit fare subcomponent that is fixed at construction, and every injector this binding creates
 * shares that subcomponent.
 */
package app.injection;

import app.di.modules.ReceiverComponentBuilder;
import quebec.artm.chrono.ticketing.ui.transitfare.buytransitfare.choosetransitfare.ChooseTransitFareFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ChooseTransitFareBinding implements ReceiverComponentBuilder {
  public final AppComponent appComponent;

  public final TransitFareSubcomponent transitFareSubcomponent;

  public ChooseTransitFareBinding(final AppComponent appComponent,
      final TransitFareSubcomponent transitFareSubcomponent) {
    this.appComponent = appComponent;
    this.transitFareSubcomponent = transitFareSubcomponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    // The cast throws ClassCastException for a non-fragment and requireNonNull throws
    // NullPointerException for null; the instance itself is not passed on.
    Objects.requireNonNull((ChooseTransitFareFragment) value);
    TransitFareSubcomponent subcomponent = transitFareSubcomponent;
    // Passes the int literal 0 as the third argument, where the sibling bindings pass a cast null.
    return new SwitchingProvider(appComponent, subcomponent, 0);
  }
}
