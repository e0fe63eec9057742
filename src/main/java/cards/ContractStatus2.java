/*
 * Enumerates contract states, including a NULL placeholder, alongside those ProductContract
 * computes.
 */
package cards;

public enum ContractStatus2 {
    NULL,
    kContractStatus_Expired,
    kContractStatus_Active,
    kContractStatus_NotYetActive,
    kContractStatus_Vide,
    kContractStatus_Spent,
    kContractStatus_Inhibited
}
