/*
 * Abstract binding for a card item that keeps the CardView and its ConstraintLayout container. The
 * getters return whatever mItem and status hold, and subclasses decide in setItem and setViewModel
 * how those fields are set and rebound.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ralrivio.RalriVioItemDataModel;
import ralrivio.RalriVioViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
    public final CardView card;
    public final ConstraintLayout container;
    public RalriVioItemDataModel mItem;
    public RalriVioViewModel status;

    public CardLayoutBinding(View view, CardView cardView, ConstraintLayout constraintLayout, Object obj) {
        // Passes 0 as the observed-field count, so subclasses have no local observable ids to
        // register.
        super(obj, view, 0);
        this.container = constraintLayout;
        this.card = cardView;
    }

    public RalriVioItemDataModel getItem() {
        return mItem;
    }

    public abstract void setItem(RalriVioItemDataModel item);

    public RalriVioViewModel getViewModel() {
        return status;
    }

    public abstract void setViewModel(RalriVioViewModel viewModel);
}
