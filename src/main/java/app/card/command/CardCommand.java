/*
 * Base class for card commands built on Transaction. It adds getParams, which turns the session's
 * AID list into hex strings that subclasses use to choose which application to select.
 */
package app.card.command;


import app.transaction.Transaction;
import app.ccm.request.RequestCallback;
import app.util4.HexUtil;
import app.session.CardContext;
import app.lifecycle.RequestLifecycle;
import app.connection.CardConnection;

public abstract class CardCommand extends Transaction {

    public CardCommand(int n, CardContext session, RequestCallback listener, CardConnection apduChannel, RequestLifecycle factory, Object[] args) {
        super(n, session, listener, apduChannel, factory, args);
    }

    /**
     * Returns null when the session has no AID list. Otherwise it returns one entry per AID in
     * list order, keeps null AIDs as null entries, and gives an empty array for an empty list.
     */
    public final String[] getParams() {
        CardContext context = session;

        if (context.getAids() == null) {
            return null;
        } else {
            String[] params = new String[context.getAids().size()];
            int index = 0;

            for (byte[] s : context.getAids()) {
                params[index++] = s != null ? HexUtil.toHex(s) : null;
            }

            return params;
        }
    }
}
