package app.injection;

import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingDetailFragment;
import ql.c_2;

import java.util.Objects;

public final class MeltarioStationBookingBinding implements InjectorBuilderTwo {
  public final AppComponent appComponent;

  public MeltarioStationBookingBinding(final AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public c_2 a(final Object value) {
    Objects.requireNonNull((MeltarioStationBookingDetailFragment) value);
    // The null StationBookingTag only selects the MembersInjectorRouter overload; the fragment is
    // checked, not stored.
    return new MembersInjectorRouter(appComponent, (StationBookingTag) null);
  }
}
