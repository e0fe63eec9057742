package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import agency.messages.AgencyMessageViewModel;
import agency.messages.MessageDataModel;
import u4.h0_2;

/**
 * Base holding an icon and a label. mCarModel and mCarState are not set by this constructor and
 * start null.
 */
public abstract class ImageTextBinding extends h0_2 {

    public AgencyMessageViewModel mCarModel;
    public MessageDataModel mCarState;
    public final ImageView icon;
    public final TextView label;

    public ImageTextBinding(Object component, View view, ImageView icon, TextView label) {
        super(view, 0, component);
        this.icon = icon;
        this.label = label;
    }

}
