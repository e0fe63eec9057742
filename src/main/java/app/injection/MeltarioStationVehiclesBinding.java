/*
 * Builds the member injector for a MeltarioStationAvailableVehiclesFragment from the app component
 * alone. The create method rejects null or wrongly typed arguments with an exception and otherwise
 * ignores them.
 */
package app.injection;

import quebec.artm.chrono.ui.meltario.station.MeltarioStationAvailableVehiclesFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class MeltarioStationVehiclesBinding implements StopScheduleInjectorContract {
  public final AppComponent appComponent;

  public MeltarioStationVehiclesBinding(final AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    Objects.requireNonNull((MeltarioStationAvailableVehiclesFragment) value);
    // The cast null chooses the overload; no tag object exists.
    return new MembersInjectorRouter(appComponent, (StationVehiclesTag) null);
  }
}
