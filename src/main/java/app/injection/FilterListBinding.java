/*
 * Builds the member injector for a FilterListFragment. It combines the app component with an Opus
 * activity subcomponent fixed at construction, and every create call reuses that same
 * subcomponent.
 */
package app.injection;

import app.opus2.FilterListInjectorContract;
import quebec.artm.chrono.ticketing.ui.opus.filters.FilterListFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class FilterListBinding implements FilterListInjectorContract {
  public final AppComponent appComponent;

  public final OpusActivityComponent opusActivityComponent;

  public FilterListBinding(final AppComponent appComponent,
      final OpusActivityComponent opusActivityComponent) {
    this.appComponent = appComponent;
    this.opusActivityComponent = opusActivityComponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    // A wrong type throws ClassCastException and null throws NullPointerException; the fragment is
    // not handed to the injector.
    Objects.requireNonNull((FilterListFragment) value);
    OpusActivityComponent subcomponent = opusActivityComponent;
    // The Object-typed null only selects the constructor overload.
    return new SwitchingProvider(appComponent, subcomponent, (Object) null);
  }
}
