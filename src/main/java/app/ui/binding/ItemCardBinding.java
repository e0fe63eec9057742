/*
 * Keeps typed references to the views of a card layout, along with a schedule view model variable.
 * The views are text fields, images, two checkable icons, a loading animation, a nested list and a
 * content container. The constructor assigns each view once, so the fields can be read without
 * lookups for as long as the binding lives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import quebec.artm.chrono.ui.widgets.CheckableIcon;

import stopschedule.StopScheduleViewModel;

public abstract class ItemCardBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout contentLayout;

    public final ImageView badgeView;

    public final TextView priceView;

    public final ImageView arrowView;

    public final LottieAnimationView loadingAnimation;

    public final TextView titleView;

    public final TextView descriptionView;

    public final ImageView logoView;

    public final CheckableIcon favoriteIcon;

    public final CheckableIcon shareIcon;

    public final TextView ratingView;

    public final ImageView thumbnailView;

    public final TextView subtitleView;

    public final RecyclerView listView;

    /**
     * Assigning this field does not by itself refresh any view.
     */
    public StopScheduleViewModel viewModel;

    public ItemCardBinding(Object bindingComponent, View root, CheckableIcon favoriteIcon, TextView titleView, ImageView logoView, CheckableIcon shareIcon, LottieAnimationView loadingAnimation, ImageView thumbnailView,
                           ImageView badgeView, TextView subtitleView, TextView descriptionView, ConstraintLayout contentLayout, RecyclerView listView, TextView priceView, TextView ratingView, ImageView arrowView) {
        // Five observer slots are reserved, so slot indices passed to the registration calls must
        // stay between 0 and 4.
        super(bindingComponent, root, 5);

        this.favoriteIcon = favoriteIcon;
        this.titleView = titleView;
        this.logoView = logoView;
        this.shareIcon = shareIcon;
        this.loadingAnimation = loadingAnimation;
        this.thumbnailView = thumbnailView;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.priceView = priceView;
        this.ratingView = ratingView;
        this.arrowView = arrowView;
    }
}
