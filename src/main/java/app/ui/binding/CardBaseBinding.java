/*
 * Abstract binding base for a card layout: it holds the card, its container and an included
 * details-panel binding, with two view-model slots set after construction. One observable local
 * field is declared to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.meltario.station.StationBookingViewModel;

import app.eldeto.MeltarioStationVehicleItemDataModel;

import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
    public CardBaseBinding(Object obj, View view, CardView cardView, ConstraintLayout constraintLayout, DetailsPanelBinding detailsPanelBinding) {
        super(obj, view, 1);
        this.cardView = cardView;
        this.container = constraintLayout;
        this.headerBinding = detailsPanelBinding;
    }

    public final CardView cardView;

    public final ConstraintLayout container;

    public final DetailsPanelBinding headerBinding;

    /**
     * Both variable fields are mutable and start null until a subclass or caller assigns them.
     */
    public StationBookingViewModel filterViewModel;

    public MeltarioStationVehicleItemDataModel viewModel;
}
