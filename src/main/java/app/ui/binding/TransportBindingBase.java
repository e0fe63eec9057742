/*
 * Base binding for the transport filter layout, holding its validate button, four dividers and
 * three switches. Its static inflate returns whichever binding DataBindingUtil creates for
 * planner_filters_transport.
 */
package app.ui.binding;

import quebec.artm.chrono.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.databinding.ViewDataBinding;

public abstract class TransportBindingBase extends ViewDataBinding {
    public final AppCompatButton validateTransportButton;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final SwitchMaterial busSwitch;
    public final SwitchMaterial metroSwitch;
    public final SwitchMaterial trainSwitch;

    public TransportBindingBase(final Object o, final View view, final AppCompatButton validateTransportButton, final View divider1, final View divider2, final View divider3, final View divider4, final SwitchMaterial busSwitch, final SwitchMaterial metroSwitch, final SwitchMaterial trainSwitch) {
        // Reserves no observable slots.
        super(o, view, 0);
        this.validateTransportButton = validateTransportButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.busSwitch = busSwitch;
        this.metroSwitch = metroSwitch;
        this.trainSwitch = trainSwitch;
    }

    /** Inflates planner_filters_transport and binds it, as DataBindingUtil does. */
    public static TransportBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred as TransportBindingBase, so a binding of another type for
        // this layout fails with ClassCastException. With attachToRoot true, the inflated view is
        // added to root.
        return DataBindingUtil.inflate(inflater, R.layout.planner_filters_transport, root, attachToRoot);
    }
}
