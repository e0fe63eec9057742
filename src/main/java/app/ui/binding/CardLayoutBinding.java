package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ralrivio.RalriVioItemDataModel;
import ralrivio.RalriVioViewModel;

import u4.h0_2;

public abstract class CardLayoutBinding extends h0_2 {
    public final CardView card;
    public final ConstraintLayout container;
    public RalriVioItemDataModel item;
    public RalriVioViewModel status;

    /**
     * The CardView comes before the ConstraintLayout. obj is last here but third in the super
     * call.
     */
    public CardLayoutBinding(View view, CardView cardView, ConstraintLayout constraintLayout, Object obj) {
        super(view, 0, obj);
        this.container = constraintLayout;
        this.card = cardView;
    }
}
