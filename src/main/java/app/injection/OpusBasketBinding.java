/*
 * Builds the member injector for an OpusBasketFragment. It holds the app component and an Opus
 * activity subcomponent set once at construction, and it hands both to each SwitchingProvider it
 * returns.
 */
package app.injection;

import app.opus2.OpusBasketInjectorContract;
import quebec.artm.chrono.ticketing.ui.opus.basket.OpusBasketFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class OpusBasketBinding implements OpusBasketInjectorContract {
  public final AppComponent appComponent;

  public final OpusActivityComponent opusActivityComponent;

  public OpusBasketBinding(final AppComponent appComponent,
      final OpusActivityComponent opusActivityComponent) {
    this.appComponent = appComponent;
    this.opusActivityComponent = opusActivityComponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    // Throws ClassCastException for a non-basket fragment and NullPointerException for null; the
    // fragment itself is then discarded.
    Objects.requireNonNull((OpusBasketFragment) value);
    OpusActivityComponent subcomponent = opusActivityComponent;
    // The OpusBasketTag null only selects the constructor overload.
    return new SwitchingProvider(appComponent, subcomponent, (OpusBasketTag) null);
  }
}
