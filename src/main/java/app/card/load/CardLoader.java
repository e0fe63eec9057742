package app.card.load;

import app.calypso.ReaderDelegate;
import app.card.command.CardContentsCommand;
import app.card.command.CardSyncCommand;
import app.card.command.MifareReadCommand;
import app.ccm.request.RequestCallback;
import app.connection.CardConnection;
import app.lifecycle.RequestLifecycle;
import app.server.ServerSpecialization;
import app.session.CardContext;
import app.transaction.Transaction;
import app.transaction.TransactionFactory;
import app.transaction.TransactionSpecialization;

/**
 * Builds the transaction of a card request. 973 reads the card in the field: a Mifare Ultralight
 * ticket (its reader is a ReaderDelegate) or a Calypso card, with its raw records when the first
 * extra is true. -804 brings the stored value server's configuration up to date. The other
 * requests that need the card servers are not built here.
 */
public final class CardLoader implements TransactionFactory {
    /** The card servers are the ones the card context was registered with (its server URLs). */
    public final ServerSpecialization servers = new ServerSpecialization() {
    };

    public final TransactionSpecialization specialization = new TransactionSpecialization() {
        @Override
        public ServerSpecialization createSvdServer() {
            return servers;
        }

        @Override
        public ServerSpecialization createRlhsmServer() {
            return servers;
        }
    };

    @Override
    public Transaction createTransaction(int transactionType, CardContext session, RequestCallback listener,
                                         CardConnection apduChannel, RequestLifecycle factory, Object... extras) {
        if (transactionType == 973) {
            if (apduChannel instanceof ReaderDelegate) {
                return new MifareReadCommand(transactionType, session, listener, apduChannel, factory, extras);
            }
            CardContentsCommand command = new CardContentsCommand(transactionType, session, listener, apduChannel, factory, extras);
            command.withFiles = extras != null && extras.length > 0 && Boolean.TRUE.equals(extras[0]);
            return command;
        }
        if (transactionType == -804) {
            return new CardSyncCommand(transactionType, session, factory, listener, apduChannel, extras, 1);
        }
        throw new IllegalArgumentException("UNIMPLEMENTED_CALL: request " + transactionType + " needs the card servers");
    }

    @Override
    public TransactionSpecialization getSpecialization() {
        return specialization;
    }
}
