package ccm.spirtech.calypsocardmanager.front.nfcDiscoveryWatchers.pos;

/**
 * The Calypso portable object (the card) as the reader sees it.
 */
public final class CalypsoPO {
    private CalypsoPO() {
    }

    /** A command the card answered with an error status. */
    public static final class a extends Exception {
        public a(String message) {
            super(message);
        }
    }
}
