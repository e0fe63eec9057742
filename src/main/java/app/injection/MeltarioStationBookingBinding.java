/*
 * Builds the member injector for a MeltarioStationBookingDetailFragment using only the app
 * component. The create method checks that its argument is such a fragment and is non-null, then
 * ignores it.
 */
package app.injection;

import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class MeltarioStationBookingBinding implements InjectorBuilderTwo {
  public final AppComponent appComponent;

  public MeltarioStationBookingBinding(final AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    Objects.requireNonNull((MeltarioStationBookingDetailFragment) value);
    // The null StationBookingTag only selects which constructor overload runs.
    return new MembersInjectorRouter(appComponent, (StationBookingTag) null);
  }
}
