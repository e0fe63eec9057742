/*
 * Base binding for a booking card layout. It holds a nested VehicleActionsBinding, the CardView
 * and the root ConstraintLayout as fixed views. It also holds a booking item and a station view
 * model that subclasses bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.meltario.booking.BookingItemDataModel;
import app.meltario.booking.MeltarioStationBookingViewModel2;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase2 extends ViewDataBinding {
    public final VehicleActionsBinding card;
    public final CardView cardView;
    public BookingItemDataModel contentModel;
    public final ConstraintLayout rootLayout;
    public MeltarioStationBookingViewModel2 viewModel;

    public CardBindingBase2(final Object o, final View view, final VehicleActionsBinding card, final CardView cardView, final ConstraintLayout rootLayout) {
        // The 1 passed on reserves one observable slot that subclasses can register.
        super(o, view, 1);
        this.card = card;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
    }
}
