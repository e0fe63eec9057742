/*
 * Declares the views of a stop information row and the two models a subclass binds them to,
 * through the abstract setViewModel and setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import chrono.meltario.flex.MeltarioFlexViewModel;
import chrono.meltario.flex.TordeZaItemDataModel;

public abstract class StopInfoBindingBase2 extends ViewDataBinding {
    public final ImageView transportIcon;
    public final TextView disruptionText;
    public final View separatorLineView;
    public final TextView stopCodeText;
    public final ConstraintLayout stopListContainer;
    public final TextView headerText;
    public final TextView stopNameText;
    public final TextView disruptionButtonText;
    public TordeZaItemDataModel mPresenter;
    public MeltarioFlexViewModel mViewModel;

    public StopInfoBindingBase2(final Object bindingComponent, final View view, final TextView stopHeaderLabel, final ImageView disruptionButton, final TextView disruptionButtonLabel, final View separatorLineView, final TextView stopName, final ConstraintLayout stopControls, final TextView stopCode, final TextView transportTypeLogo) {
        // No observable slots are reserved.
        super(bindingComponent, view, 0);
        // Constructor parameters are stored under other names: stopHeaderLabel becomes headerText,
        // the disruptionButton image becomes transportIcon, disruptionButtonLabel becomes
        // disruptionText, stopControls becomes stopListContainer and transportTypeLogo becomes
        // disruptionButtonText.
        this.headerText = stopHeaderLabel;
        this.transportIcon = disruptionButton;
        this.disruptionText = disruptionButtonLabel;
        this.separatorLineView = separatorLineView;
        this.stopNameText = stopName;
        this.stopListContainer = stopControls;
        this.stopCodeText = stopCode;
        this.disruptionButtonText = transportTypeLogo;
    }

    /**
     * Left to subclasses, which bind the mViewModel and mPresenter fields above.
     */
    public abstract void setViewModel(final MeltarioFlexViewModel viewModel);

    public abstract void setPresenter(final TordeZaItemDataModel presenter);
}
