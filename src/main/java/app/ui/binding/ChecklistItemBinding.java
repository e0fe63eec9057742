/*
 * Base binding for a checklist-style item layout driven by a station view model. Its views fall
 * into a main row with a checkable icon, status icon and action button, a secondary row with its
 * own progress bar, and a badge block with three text lines. Subclasses set viewModel and bind
 * these views from it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import quebec.artm.chrono.ui.widgets.CheckableIcon;
import app.dralarix.detail.BixiStationViewModel;

public abstract class ChecklistItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Public and mutable with no setter in this class, so assigning it does not by itself schedule
     * a rebind; the subclass decides how a new value reaches the views.
     */
    public BixiStationViewModel viewModel;
    public final ProgressBar progressBar;
    public final CheckableIcon checkIcon;
    public final ImageView iconView;
    public final TextView titleView;
    public final ImageView statusIcon;
    public final TextView subtitleView;
    public final AppCompatButton actionButton;
    /**
     * A second progress bar, separate from progressBar, for the secondary row of views.
     */
    public final ProgressBar secondaryProgressBar;
    public final ImageView secondaryIconView;
    public final TextView secondaryTitleView;
    public final TextView secondarySubtitleView;
    public final ImageView badgeIcon;
    public final TextView badgeTitleView;
    public final TextView badgeSubtitleView;
    public final TextView badgeDetailView;

    public ChecklistItemBinding(Object bindingComponent, View root,
                                ProgressBar progressBar, CheckableIcon checkIcon, ImageView iconView,
                                TextView titleView, ImageView statusIcon, TextView subtitleView,
                                AppCompatButton actionButton, ProgressBar secondaryProgressBar,
                                ImageView secondaryIconView, TextView secondaryTitleView,
                                TextView secondarySubtitleView, ImageView badgeIcon,
                                TextView badgeTitleView, TextView badgeSubtitleView,
                                TextView badgeDetailView) {
        // Fifteen observable slots are reserved, so a subclass's LiveData registrations may use
        // indexes 0 to 14.
        super(bindingComponent, root, 15);
        this.progressBar = progressBar;
        this.checkIcon = checkIcon;
        this.iconView = iconView;
        this.titleView = titleView;
        this.statusIcon = statusIcon;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.secondaryProgressBar = secondaryProgressBar;
        this.secondaryIconView = secondaryIconView;
        this.secondaryTitleView = secondaryTitleView;
        this.secondarySubtitleView = secondarySubtitleView;
        this.badgeIcon = badgeIcon;
        this.badgeTitleView = badgeTitleView;
        this.badgeSubtitleView = badgeSubtitleView;
        this.badgeDetailView = badgeDetailView;
    }
}
