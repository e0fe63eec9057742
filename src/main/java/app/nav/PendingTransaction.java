/*
 * Mutable record of a transaction's pending and committed flags, its result and its target.
 */
package app.nav;

public final class PendingTransaction {
  public boolean pending;
  public boolean committed;
  public Object result;
  public TransactionTarget target;
}
