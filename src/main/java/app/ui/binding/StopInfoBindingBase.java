package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stopinfo.StopInfoViewModel;

/**
 * Base of the stop info layout: the stop's names and address, its counts of bike racks, parking,
 * car-share and charging places, and its transport icon. The stop info LiveData is observed in
 * local field 0.
 */
public abstract class StopInfoBindingBase extends ViewDataBinding {
    public final TextView addressText;
    public final TextView bikeSpaceText;
    public final TextView chargingStationText;
    public final TextView parkingSpaceText;
    public final TextView commuterSpaceText;
    public final TextView shortNameText;
    public final TextView nameText;
    public final ImageView transportIconView;
    public StopInfoViewModel viewModel;

    public StopInfoBindingBase(Object bindingComponent, View root, TextView addressText,
            TextView bikeSpaceText, TextView chargingStationText, TextView parkingSpaceText,
            TextView commuterSpaceText, TextView shortNameText, TextView nameText,
            ImageView transportIconView) {
        super(bindingComponent, root, 1);
        this.addressText = addressText;
        this.bikeSpaceText = bikeSpaceText;
        this.chargingStationText = chargingStationText;
        this.parkingSpaceText = parkingSpaceText;
        this.commuterSpaceText = commuterSpaceText;
        this.shortNameText = shortNameText;
        this.nameText = nameText;
        this.transportIconView = transportIconView;
    }
}
