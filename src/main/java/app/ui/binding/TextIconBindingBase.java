/*
 * Base binding for a title text and an icon image driven by a traffic icon data model. It provides
 * an mViewModel field and the abstract setDataModel for that model, and reserves no observable
 * slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.traffic.TrafficIconDataModel;

public abstract class TextIconBindingBase extends ViewDataBinding {
    public final ImageView iconImage;
    public TrafficIconDataModel mViewModel;
    public final TextView titleText;

    public TextIconBindingBase(final Object o, final View view, final TextView titleText, final ImageView iconImage) {
        super(o, view, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    public abstract void setDataModel(final TrafficIconDataModel dataModel);
}
