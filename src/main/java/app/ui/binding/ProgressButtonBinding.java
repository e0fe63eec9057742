/*
 * Abstract base binding for a tutorial page, holding its button, image, animation and text views
 * plus the TutorialViewModel, with getters that hand those views out under the tutorial's names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

import app.tutorial2.TutorialViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressButtonBinding extends ViewDataBinding {
    public TutorialViewModel viewModel;
    public final AppCompatButton button;
    public final LottieAnimationView animationView;
    public final TextView badgeView;
    public final TextView captionView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ProgressButtonBinding(Object obj, View root, AppCompatButton button2, TextView titleView2, TextView subtitleView2, TextView captionView2, ImageView iconView2, LottieAnimationView animationView2, TextView badgeView2) {
        // Nine observable slots are reserved for subclasses to register change sources in.
        super(obj, root, 9);
        this.button = button2;
        this.titleView = titleView2;
        this.subtitleView = subtitleView2;
        this.captionView = captionView2;
        this.iconView = iconView2;
        this.animationView = animationView2;
        this.badgeView = badgeView2;
    }

    // The names the tutorial dialog and pages use for the view model and the views.
    public TutorialViewModel getTutorialViewModel() {
        return viewModel;
    }

    /** Binds the tutorial's view model and rebinds every view to it. */
    public void setTutorialViewModel(TutorialViewModel tutorialViewModel) {
        // The field is set before invalidateAll, so any rebind that follows reads the new view
        // model; null is stored as is.
        viewModel = tutorialViewModel;
        invalidateAll();
    }

    /**
     * Returns the static image view; the animation view is reached separately through
     * getAnimationImage.
     */
    public ImageView getTutorialImage() {
        return iconView;
    }

    public LottieAnimationView getAnimationImage() {
        return animationView;
    }

    public TextView getTitleText() {
        return titleView;
    }

    public TextView getSubtitleText() {
        return subtitleView;
    }

    public AppCompatButton getNextButton() {
        return button;
    }

    /**
     * The caption and badge views are exposed as the secondary and extra views.
     */
    public TextView getSecondaryView() {
        return captionView;
    }

    public TextView getExtraView() {
        return badgeView;
    }
}
