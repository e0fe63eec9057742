/*
 * Abstract data-binding base for a station card: an icon, three text lines, two floating action
 * buttons and a frame container under a constraint layout. It only stores the views handed in by a
 * subclass, and the view model field is left for subclasses to fill and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractStationBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView detailText;
    public final FloatingActionButton primaryButton;
    public final FloatingActionButton secondaryButton;
    public final FrameLayout container;
    /**
     * Public and unset here, so a subclass setter must assign it before any binding reads it.
     */
    public evdafen.EvdaFenViewModel mViewModel;

    public AbstractStationBinding(Object obj, View view, ImageView iconImage, TextView titleText, ConstraintLayout rootLayout, TextView subtitleText, TextView detailText, FloatingActionButton primaryButton, FloatingActionButton secondaryButton, FrameLayout container) {
        // The 2 reserves two local observable slots in the base binding.
        super(obj, view, 2);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
    }

}
