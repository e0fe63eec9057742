package app.card.ui;

import org.json.JSONObject;

import app.transaction.Transaction;
import app.transaction.TransactionResult;

/**
 * The work of one transaction run (kind 6): start, process the request's arguments, finish. Any
 * failure becomes the result's error.
 */
public final class ErrorPair {
    public final Transaction transaction;
    public final JSONObject args;
    public final int kind;

    public ErrorPair(Transaction transaction, JSONObject args, int kind) {
        this.transaction = transaction;
        this.args = args;
        this.kind = kind;
    }

    public TransactionResult call() {
        try {
            transaction.startTransaction();
            JSONObject result = transaction.processResponse(args);
            transaction.finishTransaction();
            return new TransactionResult(result);
        } catch (Exception e) {
            return new TransactionResult(e);
        }
    }
}
