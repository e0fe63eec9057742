package ticketingres;

import quebec.artm.chrono.R;

/**
 * String ids of the purchase-history screen.
 */
public final class StringResources {
    public static final int purchase_history_app_bar_title = R.string.purchase_history_app_bar_title;

    private StringResources() {
    }
}
