/*
 * Builds the member injector for a PaymentChoiceFragment. It stores the app component and an Opus
 * activity subcomponent at construction and reuses that subcomponent for every SwitchingProvider
 * it creates.
 */
package app.injection;

import app.opus2.PaymentChoiceInjectorContract;
import quebec.artm.chrono.ticketing.ui.opus.paymentchoice.PaymentChoiceFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PaymentChoiceBinding implements PaymentChoiceInjectorContract {
  public final AppComponent appComponent;

  public final OpusActivityComponent opusActivityComponent;

  public PaymentChoiceBinding(final AppComponent appComponent,
      final OpusActivityComponent opusActivityComponent) {
    this.appComponent = appComponent;
    this.opusActivityComponent = opusActivityComponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    // The cast throws ClassCastException on a wrong type and requireNonNull throws on null; the
    // fragment is not forwarded.
    Objects.requireNonNull((PaymentChoiceFragment) value);
    OpusActivityComponent subcomponent = opusActivityComponent;
    // The null PaymentChoiceTag serves only to choose the constructor overload.
    return new SwitchingProvider(appComponent, subcomponent, (PaymentChoiceTag) null);
  }
}
