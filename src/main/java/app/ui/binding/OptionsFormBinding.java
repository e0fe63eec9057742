/*
 * Keeps typed references to a form screen, along with the bookmark creation view model. The views
 * are a text input, a submit button, two image buttons, a progress bar, caption, title and
 * subtitle texts, three layout containers and ten checkable option tiles. The constructor only
 * stores the views it receives; no masks or listeners live here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.bookmark2.CreateBookmarkViewModel;
import quebec.artm.chrono.ui.widgets.CheckableBackground;
import quebec.artm.chrono.ui.widgets.MainButton;

/**
 * The ten tiles are separate fields numbered 0 to 9 rather than a list, so code that walks them
 * must name each one.
 */
public abstract class OptionsFormBinding extends androidx.databinding.ViewDataBinding {
    public final ProgressBar bindingProgressBar;

    public final MainButton bindingSubmitButton;

    public final ImageButton bindingRightButton;

    public final ImageButton bindingLeftButton;

    public final TextInputEditText bindingInputText;

    public final CheckableBackground bindingOptionTile9;

    public final CheckableBackground bindingOptionTile8;

    public final CheckableBackground bindingOptionTile7;

    public final CheckableBackground bindingOptionTile6;

    public final CheckableBackground bindingOptionTile5;

    public final CheckableBackground bindingOptionTile4;

    public final CheckableBackground bindingOptionTile3;

    public final CheckableBackground bindingOptionTile2;

    public final CheckableBackground bindingOptionTile1;

    public final CheckableBackground bindingOptionTile0;

    public final ConstraintLayout bindingRootLayout;

    public final ConstraintLayout bindingPanelTop;

    public final ConstraintLayout bindingPanelBottom;

    public final TextView bindingCaptionText;

    public final TextView bindingSubtitleText;

    public final TextView bindingTitleText;

    /**
     * Public and mutable; assigning it does not refresh the views on its own.
     */
    public CreateBookmarkViewModel viewModel;

    /**
     * Parameter order differs from field order. Callers must pass the ten tiles in ascending order
     * after the right button, then the top and bottom panels, the subtitle and the caption.
     */
    public OptionsFormBinding(Object bindingComponent, View root, ConstraintLayout bindingRootLayout, ProgressBar bindingProgressBar, TextView bindingTitleText, TextInputEditText bindingInputText, MainButton bindingSubmitButton, ImageButton bindingLeftButton, ImageButton bindingRightButton,
                              CheckableBackground bindingOptionTile0, CheckableBackground bindingOptionTile1, CheckableBackground bindingOptionTile2, CheckableBackground bindingOptionTile3, CheckableBackground bindingOptionTile4, CheckableBackground bindingOptionTile5, CheckableBackground bindingOptionTile6, CheckableBackground bindingOptionTile7, CheckableBackground bindingOptionTile8, CheckableBackground bindingOptionTile9,
                              ConstraintLayout bindingPanelTop, ConstraintLayout bindingPanelBottom, TextView bindingSubtitleText, TextView bindingCaptionText) {
        // Seven observer slots are reserved, so observables this binding watches must use slot
        // indices 0 to 6.
        super(bindingComponent, root, 7);

        // Each tile parameter goes to the field with the same number, so the first tile argument
        // becomes bindingOptionTile0.
        this.bindingOptionTile0 = bindingOptionTile0;
        this.bindingOptionTile1 = bindingOptionTile1;
        this.bindingOptionTile2 = bindingOptionTile2;
        this.bindingOptionTile3 = bindingOptionTile3;
        this.bindingOptionTile4 = bindingOptionTile4;
        this.bindingOptionTile5 = bindingOptionTile5;
        this.bindingOptionTile6 = bindingOptionTile6;
        this.bindingOptionTile7 = bindingOptionTile7;
        this.bindingOptionTile8 = bindingOptionTile8;
        this.bindingOptionTile9 = bindingOptionTile9;
        this.bindingCaptionText = bindingCaptionText;
        this.bindingInputText = bindingInputText;
        this.bindingLeftButton = bindingLeftButton;
        this.bindingPanelBottom = bindingPanelBottom;
        this.bindingPanelTop = bindingPanelTop;
        this.bindingProgressBar = bindingProgressBar;
        this.bindingRightButton = bindingRightButton;
        this.bindingRootLayout = bindingRootLayout;
        this.bindingSubmitButton = bindingSubmitButton;
        this.bindingSubtitleText = bindingSubtitleText;
        this.bindingTitleText = bindingTitleText;
    }
}
