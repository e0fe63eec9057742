package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.meltario.station.StationBookingViewModel;

import app.eldeto.StationVehicleItemDataModel;

import u4.h0_2;

public abstract class CardBaseBinding extends h0_2 {
    public CardBaseBinding(Object obj, View view, CardView cardView, ConstraintLayout constraintLayout, DetailsPanelBinding detailsPanelBinding) {
        super(view, 1, obj);
        this.cardView = cardView;
        this.container = constraintLayout;
        this.headerBinding = detailsPanelBinding;
    }

    public final CardView cardView;

    public final ConstraintLayout container;

    public final DetailsPanelBinding headerBinding;

    /**
     * Two separate models: filterViewModel for the station booking state and viewModel for the
     * vehicle item. Either may be null until assigned.
     */
    public StationBookingViewModel filterViewModel;

    public StationVehicleItemDataModel viewModel;
}
