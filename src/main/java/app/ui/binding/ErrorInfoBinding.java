/*
 * Base binding for an error panel driven by a transport types view model, with an icon, a main
 * button and three text views. setViewModel is left abstract for the subclass that owns the dirty
 * bits.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quebec.artm.chrono.ui.widgets.MainButton;
import app.transporttypes.TransportTypesViewModel;

public abstract class ErrorInfoBinding extends androidx.databinding.ViewDataBinding {
    public TransportTypesViewModel viewModel;
    public final ImageView iconView;
    public final MainButton actionButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;

    public ErrorInfoBinding(Object bindingComponent, View root, ImageView iconView, MainButton actionButton,
                            TextView titleView, TextView subtitleView, TextView detailView) {
        // Two observable slots: ErrorInfoWithActionsBinding registers visible on slot 0 and error
        // on slot 1.
        super(bindingComponent, root, 2);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    public abstract void setViewModel(TransportTypesViewModel viewModel);
}
