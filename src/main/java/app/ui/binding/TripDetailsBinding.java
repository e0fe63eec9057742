/*
 * Abstract binding base for a trip detail panel: it holds the title, icon, close and confirm
 * buttons, two containers and nine text views given to the constructor, plus a station view-model
 * slot that starts null. Five observable local fields are declared to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import quebec.artm.chrono.ui.widgets.MainButton;

import app.ui.action.MeltarioStationViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class TripDetailsBinding extends ViewDataBinding {
    /**
     * Eleven of the view parameters are TextView or ConstraintLayout, so a wrong argument order
     * still compiles. Fields are filled strictly by position; for example, the ninth view argument
     * becomes detailsContainer.
     */
    public TripDetailsBinding(Object obj, View view, TextView textView, ImageView imageView, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, ImageButton imageButton, MainButton mainButton, TextView textView4, ConstraintLayout constraintLayout2, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(obj, view, 5);
        this.titleText = textView;
        this.iconView = imageView;
        this.container = constraintLayout;
        this.subtitleText = textView2;
        this.dateText = textView3;
        this.closeButton = imageButton;
        this.confirmButton = mainButton;
        this.priceText = textView4;
        this.detailsContainer = constraintLayout2;
        this.timeText = textView5;
        this.stopText = textView6;
        this.lineText = textView7;
        this.durationText = textView8;
        this.distanceText = textView9;
    }

    public final TextView titleText;

    public final ImageView iconView;

    public final ConstraintLayout container;

    public final TextView subtitleText;

    public final TextView dateText;

    public final ImageButton closeButton;

    public final MainButton confirmButton;

    public final TextView priceText;

    public final ConstraintLayout detailsContainer;

    public final TextView timeText;

    public final TextView stopText;

    public final TextView lineText;

    public final TextView durationText;

    public final TextView distanceText;

    public MeltarioStationViewModel viewModel;
}
