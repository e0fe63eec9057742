/*
 * Holds the stop schedule screen's views as final fields, each set once by the constructor, plus a
 * mutable StopScheduleViewModel field for the bound model. The constructor tells ViewDataBinding
 * how many local fields it may observe, so values the binding watches are registered under ids
 * below that count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import quebec.artm.chrono.ui.widgets.CheckableIcon;
import stopschedule.StopScheduleViewModel;

/**
 * Base of the stop schedule layout: the route header with its icons, the real-time animation and
 * the schedule list. Local fields 0 to 4 observe the view model's values.
 */
public abstract class StopScheduleBindingBase extends ViewDataBinding {
    public final CheckableIcon favoriteIcon;
    public final TextView titleView;
    public final ImageView disruptionButton;
    public final CheckableIcon favoriteIconButton;
    public final LottieAnimationView loadingAnimation;
    public final ImageView infoIcon;
    public final ImageView legendIcon;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final ConstraintLayout contentLayout;
    public final RecyclerView scheduleList;
    public final TextView priceView;
    public final TextView ratingView;
    public final ImageView transportTypeImageView;
    /**
     * Not final and not set by the constructor, so it stays null until assigned; code that reads
     * it must allow for null.
     */
    public StopScheduleViewModel viewModel;

    /**
     * Takes the views in the order the fields are declared and stores each argument as given, with
     * no null check.
     */
    public StopScheduleBindingBase(Object bindingComponent, View root, CheckableIcon favoriteIcon,
            TextView titleView, ImageView disruptionButton, CheckableIcon favoriteIconButton,
            LottieAnimationView loadingAnimation, ImageView infoIcon, ImageView legendIcon,
            TextView subtitleView, TextView descriptionView, ConstraintLayout contentLayout,
            RecyclerView scheduleList, TextView priceView, TextView ratingView,
            ImageView transportTypeImageView) {
        // The 5 sizes ViewDataBinding's table of observed local fields; every id used for an
        // observed value must stay below it, so observing a sixth value means raising this count.
        super(bindingComponent, root, 5);
        this.favoriteIcon = favoriteIcon;
        this.titleView = titleView;
        this.disruptionButton = disruptionButton;
        this.favoriteIconButton = favoriteIconButton;
        this.loadingAnimation = loadingAnimation;
        this.infoIcon = infoIcon;
        this.legendIcon = legendIcon;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.contentLayout = contentLayout;
        this.scheduleList = scheduleList;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.transportTypeImageView = transportTypeImageView;
    }
}
