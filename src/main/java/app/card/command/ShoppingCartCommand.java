/*
 * Hands shopping-cart work to transactions from the TransactionFactory. Mode 0 forwards the
 * received cart data to transaction 990 and removes products from the result when operation64 is
 * also present. Any other mode runs transaction 993 with an empty request and removes loadingId
 * from its result. Both delegates get a null callback and reuse this command's session,
 * connection, lifecycle and args.
 */
package app.card.command;

import app.transaction.TransactionFactory;

import org.json.JSONObject;

import app.session.CardContext;
import app.lifecycle.RequestLifecycle;
import app.ccm.request.RequestCallback;
import app.connection.CardConnection;

public final class ShoppingCartCommand extends CardCommand {

    public final int mode;
    public final TransactionFactory executor3;
    public final Object[] args;

    public ShoppingCartCommand(int n, CardContext session, RequestLifecycle factory, RequestCallback listener, CardConnection apduChannel, TransactionFactory executor3, Object[] args, int mode) {
        super(n, session, listener, apduChannel,factory, args);
        this.mode = mode;
        this.executor3 = executor3;
        this.args = args;
    }

    @Override
    public final void startTransaction() {

    }

    @Override
    public final JSONObject processResponse(JSONObject receivedJson) throws Exception {

        switch (mode) {
            case 0:
                JSONObject resultJson = new JSONObject();

                JSONObject transparentFile = new JSONObject();
                transparentFile.put("", true);
                // getJSONObject and getJSONArray throw if the received request lacks these
                // entries, before anything is handed on.
                transparentFile.put("", receivedJson.getJSONObject(""));
                transparentFile.put("shoppingCart", receivedJson.getJSONArray("shoppingCart"));
                resultJson = executor3.createTransaction(990, session, null, apduChannel, factory, args).processResponse(transparentFile);
                // products is removed only when both keys are present; a result holding products
                // alone is returned unchanged.
                if(resultJson.has("products") && resultJson.has("operation64")){
                    resultJson.remove("products");
                }
                return resultJson;

            default:
                JSONObject erasingJson = new JSONObject();
                erasingJson = executor3.createTransaction(993, session, null, apduChannel, factory, args).processResponse(erasingJson);
                // Removing a missing key does nothing, so results without loadingId pass through
                // as they are.
                erasingJson.remove("loadingId");
                return erasingJson;
        }
    }

    @Override
    public final void finishTransaction() {

    }
}
