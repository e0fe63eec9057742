/*
 * Builds the member injector for a FlexCarsNearbyFragment from the app component alone. The create
 * method validates the argument's type and non-nullness and then drops it.
 */
package app.injection;

import quebec.artm.chrono.ui.meltario.flex.list.FlexCarsNearbyFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class FlexCarsNearbyBinding implements SubcomponentBuilderEleven {
  public final AppComponent appComponent;

  public FlexCarsNearbyBinding(final AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    Objects.requireNonNull((FlexCarsNearbyFragment) value);
    // The null cast to FlexCarsNearbyTag only chooses the overload.
    return new MembersInjectorRouter(appComponent, (FlexCarsNearbyTag) null);
  }
}
