/*
 * Dagger provider that serves one of four PaymentModule bindings, picked by the switch id fixed at
 * construction. Each get pulls a value from the wrapped provider, casts it to the input type that
 * binding needs, hands it to the matching module method and rejects a null result. Nothing is
 * cached here, so every get calls through to the module and provider again.
 */
package app.di.modules;

import app.repository2.PaymentMethodRepository;
import app.repository2.PaymentMethodRepositoryImpl;
import app.repository2.ShoppingBasketRepository;
import app.repository2.ShoppingBasketRepositoryImpl;
import app.result.Clock;
import app.result.Timeout;
import app.ticket.model.DialogViewModel;
import app.ticket.model.PaymentMethodProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchingProvider implements Factory {
  // Selects which binding of the module this provider supplies.
  public final int switchId;

  /**
   * Module whose provide methods build each result; the same instance is used on every get.
   */
  public final PaymentModule component;

  /**
   * Upstream source of the selected binding's input; its value must match that branch's cast, or
   * get throws ClassCastException.
   */
  public final Provider provider;

  public SwitchingProvider(PaymentModule paymentModule, Provider provider, int i) {
    this.switchId = i;
    this.component = paymentModule;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    int i = this.switchId;
    PaymentModule paymentModule = this.component;
    Provider provider = this.provider;
    switch (i) {
      case 0:
        PaymentMethodProvider paymentMethodIdProvider =
                paymentModule.providePaymentMethodIdProvider(
                        (DialogViewModel) provider.get());
        // Throws if the module method returned null, so callers never receive null from this
        // provider.
        Preconditions.checkNotNullFromProvides(paymentMethodIdProvider);
        return paymentMethodIdProvider;
      case 1:
        Timeout provideClock = paymentModule.provideClock((Clock) provider.get());
        Preconditions.checkNotNullFromProvides(provideClock);
        return provideClock;
      case 2:
        PaymentMethodRepository paymentMethodRepository =
                paymentModule.providePaymentMethodRepository(
                        (PaymentMethodRepositoryImpl) provider.get());
        Preconditions.checkNotNullFromProvides(paymentMethodRepository);
        return paymentMethodRepository;
      // Any id other than 0, 1 or 2 lands here, so an out-of-range id yields the shopping basket
      // repository instead of an error.
      default:
        ShoppingBasketRepository shoppingBasketRepository =
                paymentModule.provideShoppingBasketRepository(
                        (ShoppingBasketRepositoryImpl) provider.get());
        Preconditions.checkNotNullFromProvides(shoppingBasketRepository);
        return shoppingBasketRepository;
    }
  }
}
