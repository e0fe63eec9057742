/*
 * Abstract binding base for a history entry card. It holds the card, two texts, the entry model,
 * and the history view model that click handling reads.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.history.model.HistoryContentDataModel;
import app.history.model.HistoryViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class TransitFareItemBaseBinding extends ViewDataBinding {
    public final CardView card;

    public HistoryContentDataModel fare;

    public HistoryViewModel viewModel;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The first TextView becomes titleText and the second becomes subtitleText; 0 observed fields
     * are tracked.
     */
    public TransitFareItemBaseBinding(Object obj, View view, CardView cardView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.card = cardView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
