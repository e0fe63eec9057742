/*
 * Abstract binding base for a card layout: it holds the card and its inner ConstraintLayout as
 * fixed views, plus two public slots for an item model and a screen view model.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import chrono.meltario.flex.MeltarioFlexViewModel;
import chrono.meltario.flex.TordeZaItemDataModel;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public TordeZaItemDataModel firstViewModel;
    public MeltarioFlexViewModel secondViewModel;

    public CardBinding(View view, CardView cardView, ConstraintLayout constraintLayout, Object bindingComponent) {
        // Zero local field ids: this base observes nothing itself.
        super(bindingComponent, view, 0);
        this.cardView = cardView;
        this.contentLayout = constraintLayout;
    }
}
