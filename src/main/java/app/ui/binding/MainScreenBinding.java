/*
 * Base binding for a detail screen with a nested header card binding, primary and secondary main
 * buttons, five card containers and a footer block of text views. It carries a detail view model
 * and a flex view model, the latter stored in a field named clickHandler, and reserves six
 * observable slots for the subclass's LiveData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import evsatix.TordeZaDetailViewModel;
import evsatix.FlexViewModel;
import quebec.artm.chrono.ui.widgets.MainButton;

public abstract class MainScreenBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Public mutable field the subclass reads when it binds; assigning it here does not schedule a
     * rebind.
     */
    public TordeZaDetailViewModel viewModel;
    /**
     * Typed as the flex view model despite its name; the abstract setClickHandler below is the
     * subclass's entry point for it.
     */
    public FlexViewModel clickHandler;
    public final MainButton primaryButton;
    /**
     * A binding for an included layout rather than a view; the header's views are reached through
     * it.
     */
    public final HeaderCardBinding toolbarBinding;
    public final TextView titleView;
    public final ImageView logoView;
    public final ImageButton menuButton;
    public final MainButton secondaryButton;
    public final TextView headerView;
    public final ImageView headerIcon;
    public final TextView headerSubtitle;
    public final ConstraintLayout cardOne;
    public final ConstraintLayout cardTwo;
    public final ConstraintLayout cardThree;
    public final ConstraintLayout cardFour;
    public final ConstraintLayout cardFive;
    public final TextView footerView;
    public final ConstraintLayout footerLayout;
    public final TextView footerTitle;
    public final TextView footerSubtitle;
    public final TextView footerDetail;
    public final TextView footerNote;

    public MainScreenBinding(Object bindingComponent, View root,
                             MainButton primaryButton, HeaderCardBinding toolbarBinding,
                             TextView titleView, ImageView logoView, ImageButton menuButton,
                             MainButton secondaryButton, TextView headerView, ImageView headerIcon,
                             TextView headerSubtitle, ConstraintLayout cardOne,
                             ConstraintLayout cardTwo, ConstraintLayout cardThree,
                             ConstraintLayout cardFour, ConstraintLayout cardFive,
                             TextView footerView, ConstraintLayout footerLayout,
                             TextView footerTitle, TextView footerSubtitle, TextView footerDetail,
                             TextView footerNote) {
        // Six observable slots, so the subclass may register LiveData on indexes 0 to 5.
        super(bindingComponent, root, 6);
        this.primaryButton = primaryButton;
        this.toolbarBinding = toolbarBinding;
        this.titleView = titleView;
        this.logoView = logoView;
        this.menuButton = menuButton;
        this.secondaryButton = secondaryButton;
        this.headerView = headerView;
        this.headerIcon = headerIcon;
        this.headerSubtitle = headerSubtitle;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.footerView = footerView;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.footerDetail = footerDetail;
        this.footerNote = footerNote;
    }

    /**
     * Only the flex view model has an abstract setter at this level; viewModel has none.
     */
    public abstract void setClickHandler(FlexViewModel clickHandler);
}
