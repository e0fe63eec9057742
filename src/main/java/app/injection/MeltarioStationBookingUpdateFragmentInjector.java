/*
 * Builds a members injector for a MeltarioStationBookingUpdateFragment from the shared
 * AppComponent; a wrong type fails the cast and a null argument fails requireNonNull.
 */
package app.injection;

import java.util.Objects;
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingUpdateFragment;

public final class MeltarioStationBookingUpdateFragmentInjector implements MeltarioStationBookingUpdateFragmentContract {
  public final AppComponent component;

  public MeltarioStationBookingUpdateFragmentInjector(final AppComponent component) {
    this.component = component;
  }

  @Override
  public final dagger.android.AndroidInjector create(final Object modal) {
    final MeltarioStationBookingUpdateFragment dialogFragment = (MeltarioStationBookingUpdateFragment) modal;
    Objects.requireNonNull(dialogFragment);

    // Casting null to FeedLocalSource only selects which constructor overload runs; the fragment
    // itself is not handed on.
    return new MembersInjectorRouter(component, (FeedLocalSource)null);
  }
}
