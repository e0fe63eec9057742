package app.transaction;

/**
 * Where transactions keep the answers later transactions read back (see ResponseCache).
 */
public abstract class TransactionStore {
}
