/*
 * Holds direct references to the views of a details panel: title, subtitle, value, hint and error
 * texts, a divider and a button. It also holds two bound model variables. The constructor only
 * stores the views it is handed, and subclasses implement the two setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.meltario.station.StationBookingViewModel;
import app.eldeto.MeltarioStationVehicleItemDataModel;

public abstract class DetailsPanelBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout bindingRoot;

    public final AppCompatButton bindingListener;

    public final TextView bindingHintText;

    public final TextView bindingErrorText;

    public final TextView bindingValueText;

    public final TextView bindingSubtitleText;

    public final View bindingDivider;

    public final TextView bindingTitleText;

    /**
     * Mutable and public, unlike the view fields; assigning it directly does not by itself refresh
     * any view.
     */
    public MeltarioStationVehicleItemDataModel viewModel;

    public StationBookingViewModel eventState;

    public DetailsPanelBinding(Object bindingComponent, View root, AppCompatButton bindingListener, TextView bindingTitleText, View bindingDivider, TextView bindingSubtitleText, TextView bindingHintText, TextView bindingErrorText,
                               TextView bindingValueText, ConstraintLayout bindingRoot) {
        // The third argument is the number of observer slots the base binding allocates for
        // watched observables, here one.
        super(bindingComponent, root, 1);

        this.bindingListener = bindingListener;
        this.bindingTitleText = bindingTitleText;
        this.bindingDivider = bindingDivider;
        this.bindingSubtitleText = bindingSubtitleText;
        this.bindingHintText = bindingHintText;
        this.bindingErrorText = bindingErrorText;
        this.bindingValueText = bindingValueText;
        this.bindingRoot = bindingRoot;
    }

    public abstract void setViewModel(MeltarioStationVehicleItemDataModel viewModel);

    public abstract void setEventState(StationBookingViewModel eventState);
}
