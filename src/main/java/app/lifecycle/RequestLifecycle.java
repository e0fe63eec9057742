package app.lifecycle;

import app.service.ServiceProvider;
import app.transaction.RequestFactory;
import app.transaction.TransactionFactory;

/**
 * The specialization of the card manager: the factories of its error mappers, record decoders and
 * transactions, and hooks called as the manager is set up and bound.
 */
public abstract class RequestLifecycle {

    public abstract RequestFactory createRequestQueue();

    public abstract ServiceProvider createBridge();

    public abstract TransactionFactory createRequestFactory();

    public void onSetup() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onSetTargets() {
    }
}
