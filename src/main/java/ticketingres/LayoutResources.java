/*
 * Re-exports three of the app's layout resource ids as static constants so ticketing code can name
 * its purchase-history and send-card-contents layouts.
 */
package ticketingres;

import quebec.artm.chrono.R;

/**
 * Layout ids of the purchase-history and send-card-contents screens.
 */
public final class LayoutResources {
    public static final int fragment_purchase_history = R.layout.fragment_purchase_history;
    public static final int fragment_send_card_content_instruction = R.layout.fragment_send_card_content_instruction;
    public static final int fragment_send_card_content_warning = R.layout.fragment_send_card_content_warning;

    /**
     * Private, so the class is never instantiated.
     */
    private LayoutResources() {
    }
}
