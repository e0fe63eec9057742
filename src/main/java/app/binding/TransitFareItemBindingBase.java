/*
 * Holds the views of one fare row (card, icon, title, subtitle, price) and the two models the
 * subclass reads: the row's TransitFareDataModel and the list's ListTransitFareViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.button.model.ListTransitFareViewModel;
import app.button.model.TransitFareDataModel;
import androidx.databinding.ViewDataBinding;

public abstract class TransitFareItemBindingBase extends ViewDataBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Set by setItem; read on each pass to fill the row and on a tap to match the fare's id.
     */
    public TransitFareDataModel mItemViewModel;

    /**
     * Set by setViewModel; read only on a tap, for its fares and navigation events.
     */
    public ListTransitFareViewModel mListViewModel;

    public TransitFareItemBindingBase(final Object _bindingComponent, final View _root,
            final ImageView icon, final CardView card,
            final TextView titleText, final TextView subtitleText, final TextView priceText) {
        // Zero local fields. Nothing is observed, so a row refreshes only through invalidateAll().
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
