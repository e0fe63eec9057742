/*
 * Builds the member injector for a PaymentReceiptFragment. It keeps the app component and an Opus
 * activity subcomponent fixed at construction and passes the same pair to each SwitchingProvider
 * returned.
 */
package app.injection;

import app.opus2.PaymentReceiptInjectorContract;
import quebec.artm.chrono.ticketing.ui.opus.paymentreceipt.PaymentReceiptFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class PaymentReceiptBinding implements PaymentReceiptInjectorContract {
  public final AppComponent appComponent;

  public final OpusActivityComponent opusActivityComponent;

  public PaymentReceiptBinding(final AppComponent appComponent,
      final OpusActivityComponent opusActivityComponent) {
    this.appComponent = appComponent;
    this.opusActivityComponent = opusActivityComponent;
  }

  @Override
  public AndroidInjector create(final Object value) {
    // A non-receipt argument throws ClassCastException and null throws NullPointerException; the
    // fragment is then ignored.
    Objects.requireNonNull((PaymentReceiptFragment) value);
    OpusActivityComponent subcomponent = opusActivityComponent;
    // The PaymentReceiptTag null only picks which overload is called.
    return new SwitchingProvider(appComponent, subcomponent, (PaymentReceiptTag) null);
  }
}
