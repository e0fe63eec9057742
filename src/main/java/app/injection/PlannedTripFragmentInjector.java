/*
 * Builds a members injector for a PlannedTripFragment from the shared AppComponent once the
 * argument passes the cast and the null check.
 */
package app.injection;

import java.util.Objects;

public final class PlannedTripFragmentInjector implements PlannedTripFragmentContract {
  public final AppComponent component;

  public PlannedTripFragmentInjector(final AppComponent component) {
    this.component = component;
  }

  @Override
  public final dagger.android.AndroidInjector create(final Object modal) {
    final quebec.artm.chrono.ui.plannedTrip.PlannedTripFragment dialogFragment =
    (quebec.artm.chrono.ui.plannedTrip.PlannedTripFragment) modal;
    Objects.requireNonNull(dialogFragment);

    // The typed null only fixes the MembersInjectorDispatcher constructor overload; the fragment
    // is not passed.
    return new MembersInjectorDispatcher(component, (StopBindings)null);
  }
}
