package app.ccm.request;

/**
 * The card manager as its clients see it (CcmManager is the one).
 */
public interface BookingStatus {
    /** The kinds of tag (0 Calypso, 2 Mifare Ultralight, 4 other NFC-A) the application takes. */
    void setTargets(int... targets) throws Exception;
}
