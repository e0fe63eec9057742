/*
 * Builds a members injector for a MeltarioStationBookingsFragment from the shared AppComponent; a
 * wrong type fails the cast, and null fails requireNonNull.
 */
package app.injection;

import java.util.Objects;
import quebec.artm.chrono.ui.meltario.station.booking.MeltarioStationBookingsFragment;

public final class MeltarioStationBookingsFragmentInjector implements MeltarioStationBookingsFragmentContract {
  public final AppComponent component;

  public MeltarioStationBookingsFragmentInjector(final AppComponent component) {
    this.component = component;
  }

  @Override
  public final dagger.android.AndroidInjector create(final Object modal) {
    final MeltarioStationBookingsFragment dialogFragment = (MeltarioStationBookingsFragment) modal;
    Objects.requireNonNull(dialogFragment);

    // The ViewModelFactoryBase cast on null only chooses the constructor overload; nothing of the
    // fragment is passed on.
    return new MembersInjectorRouter(component, (ViewModelFactoryBase)null);
  }
}
