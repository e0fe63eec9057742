/*
 * Enumerates five card kinds: one Calypso type and four Mifare variants.
 */
package cards;

public enum CardType2 {
    kCardType_Calypso,
    kCardType_Mifare,
    kCardType_MifareUL,
    kCardType_MifareULEV1,
    kCardType_MifareULC
}
