package app.card.load;

import app.errors.ErrorJsonFactory;
import app.lifecycle.RequestLifecycle;
import app.service.ServiceProvider;
import app.transaction.RequestFactory;
import app.transaction.TransactionFactory;
import app.util3.SessionClientFactory;

/**
 * The card manager's specialization until a real one is set (NfcPaymentManager sets its
 * WalletModule): errors and records are handled, but it builds no transaction.
 */
public final class EmptyLifecycleRequest extends RequestLifecycle {

    @Override
    public RequestFactory createRequestQueue() {
        return new ErrorJsonFactory();
    }

    @Override
    public ServiceProvider createBridge() {
        return new SessionClientFactory();
    }

    @Override
    public TransactionFactory createRequestFactory() {
        throw new IllegalStateException("NO_SPECIALIZATION: no transaction factory before NfcPaymentManager sets its specialization");
    }
}
