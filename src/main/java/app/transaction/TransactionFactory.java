package app.transaction;

import app.ccm.request.RequestCallback;
import app.connection.CardConnection;
import app.lifecycle.RequestLifecycle;
import app.session.CardContext;

public interface TransactionFactory {

    /**
     *
     * @param transactionType code passed back to the RequestCallback
     * @param session current CardContext object
     * @param listener transaction listener for the result callback
     * @param apduChannel current apduChannel
     * @param factory factory producing the transaction's dependencies
     * @param extras additional arguments
     * @return new transaction
     */
    Transaction createTransaction(
            int transactionType,
            CardContext session,
            RequestCallback listener,
            CardConnection apduChannel,
            RequestLifecycle factory,
            Object... extras);

    TransactionSpecialization getSpecialization();
}
