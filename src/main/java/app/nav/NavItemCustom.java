package app.nav;

import app.transaction.Transaction;
import app.transaction.TransactionResult;

/**
 * Receives the result of a transaction run (kind 24): the transaction is over, so new tags are
 * taken again, and the result goes to the transaction's listener.
 */
public final class NavItemCustom {
    public final Transaction transaction;
    public final int kind;

    public NavItemCustom(Transaction transaction, int kind) {
        this.transaction = transaction;
        this.kind = kind;
    }

    public void onResult(TransactionResult result) {
        Transaction.loggingEnabled = false;
        transaction.onTransactionOver(result.result, result.error);
    }
}
