/*
 * Holds an icon and a label for a data-binding subclass, plus two public variable fields, one
 * typed AgencyMessageViewModel and one MessageDataModel, with no observed local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import agency.messages.AgencyMessageViewModel;
import agency.messages.MessageDataModel;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public AgencyMessageViewModel mCarModel;
    public MessageDataModel mCarState;
    public final ImageView icon;
    public final TextView label;

    public ImageTextBinding(Object component, View view, ImageView icon, TextView label) {
        super(component, view, 0);
        this.icon = icon;
        this.label = label;
    }

}
