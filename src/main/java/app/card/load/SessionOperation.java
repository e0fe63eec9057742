/*
 * Base for transactions that use a booking state holder, built lazily by getSession and kept in
 * session2 for later calls.
 */
package app.card.load;

import app.card.CardContext;
import app.card.connection.CardConnection;
import app.card.ui.BookingStateHolder;
import app.ccm.request.RequestCallback;
import app.request.RequestLifecycle;
import app.transaction.Transaction;

public abstract class SessionOperation extends Transaction {

    public BookingStateHolder session2;

    public SessionOperation (int eventId, CardContext session, RequestCallback listener, CardConnection po, RequestLifecycle requests, Object[] arguments) {
        super(eventId, session, listener, po, requests, arguments);
    }

    /**
     * A holder already set in session2 is returned as is instead of being replaced.
     */
    public final BookingStateHolder getSession() {
        if (session2==null) {
            BookingState bookingState = new BookingState();
            session2 = new BookingStateHolder(bookingState, 0);
        }
        return session2;
    }
}
