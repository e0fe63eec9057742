/*
 * Builds a members injector for a MeltarioStationBookingFragment from the shared AppComponent,
 * after a cast that throws ClassCastException for any other type and a null check.
 */
package app.injection;

import java.util.Objects;
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment;

public final class MeltarioStationBookingFragmentInjector implements MeltarioStationBookingFragmentContract {
  public final AppComponent component;

  public MeltarioStationBookingFragmentInjector(final AppComponent component) {
    this.component = component;
  }

  @Override
  public final dagger.android.AndroidInjector create(final Object modal) {
    final MeltarioStationBookingFragment dialogFragment = (MeltarioStationBookingFragment) modal;
    Objects.requireNonNull(dialogFragment);

    // The typed null only picks the MembersInjectorRouter constructor overload; no fragment
    // reaches it.
    return new MembersInjectorRouter(component, (ComponentBaseFive)null);
  }
}
