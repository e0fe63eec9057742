/*
 * Enumerates the two card statuses, valid and invalidated.
 */
package cards;

public enum CardStatus2 {
    kCardStatus_Valid,
    kCardStatus_Invalidated
}
