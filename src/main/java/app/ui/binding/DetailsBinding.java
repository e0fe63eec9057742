/*
 * Abstract holder for the booking details layout's views, created with four observable local field
 * slots for subclasses to register under. The constructor only stores views; it does no binding,
 * and nothing in it sets viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.meltario.booking.MeltarioBookingViewModel;

import quebec.artm.chrono.ui.widgets.MainButton;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views bound to MeltarioBookingViewModel. valueOne through valueFive take the last
 * five TextViews in order.
 */
public abstract class DetailsBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final ImageButton closeButton;
    public final TextView description;
    public final TextView footer;
    public final TextView hint;
    public final MainButton mainButton;
    public final ConstraintLayout primaryLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout secondaryLayout;
    public final TextView secondaryLabel;
    public final TextView subtitle;
    public final TextView title;
    /**
     * Not set by the constructor, so it is null until something assigns it.
     */
    public MeltarioBookingViewModel viewModel;
    public final TextView valueFive;
    public final TextView valueFour;
    public final TextView valueOne;
    public final TextView valueThree;
    public final TextView valueTwo;

    public DetailsBinding(Object obj, View view, TextView textView, TextView textView2, ImageButton imageButton, TextView textView3, AppCompatButton appCompatButton, ProgressBar progressBar2, TextView textView4, ConstraintLayout constraintLayout, TextView textView5, ConstraintLayout constraintLayout2, TextView textView6, MainButton mainButton2, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        // 4 is the number of local field ids under which a subclass can register observers.
        super(obj, view, 4);
        // Views are assigned by position, and that order differs from the field declarations.
        // textView7 to textView11 become valueOne to valueFive, and the two ConstraintLayouts
        // become secondaryLayout and then primaryLayout, so callers must pass views in parameter
        // order.
        this.title = textView;
        this.subtitle = textView2;
        this.closeButton = imageButton;
        this.description = textView3;
        this.actionButton = appCompatButton;
        this.progressBar = progressBar2;
        this.footer = textView4;
        this.secondaryLayout = constraintLayout;
        this.secondaryLabel = textView5;
        this.primaryLayout = constraintLayout2;
        this.hint = textView6;
        this.mainButton = mainButton2;
        this.valueOne = textView7;
        this.valueTwo = textView8;
        this.valueThree = textView9;
        this.valueFour = textView10;
        this.valueFive = textView11;
    }
}
