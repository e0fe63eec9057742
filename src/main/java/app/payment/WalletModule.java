/*
 * Gives the request lifecycle its wallet factories: an ErrorJsonFactory for request options, a
 * SessionClientFactory as bridge and a CardLoader for transactions. Its lifecycle hooks do
 * nothing. getClient installs it as the manager's specialization.
 */
package app.payment;

import app.card.load.CardLoader;
import app.errors.ErrorJsonFactory;
import app.lifecycle.RequestLifecycle;
import app.service.ServiceProvider;
import app.transaction.RequestFactory;
import app.transaction.TransactionFactory;
import app.util3.SessionClientFactory;

public final class WalletModule extends RequestLifecycle {

    @Override
    public final void onStop() {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final RequestFactory createRequestQueue() {
        // getClient calls this once, when it first sets up the manager, to build the options
        // behind every error JSON.
        return new ErrorJsonFactory();
    }

    @Override
    public final void onSetup() {

    }

    @Override
    public final ServiceProvider createBridge() {
        return new SessionClientFactory();
    }

    @Override
    public final TransactionFactory createRequestFactory() {
        return new CardLoader();
    }
}
