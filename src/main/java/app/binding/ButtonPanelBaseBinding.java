/*
 * Holds a button panel's views for a data-binding layout: two rows, three texts, a divider, a
 * MaterialButton and their ConstraintLayout container. Subclasses give it its behaviour. The
 * ValidateTripViewModel field is public and mutable, so code that renders the panel reads it from
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.nav.trip.ValidateTripViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBaseBinding extends ViewDataBinding {

    public final RelativeLayout firstRow;

    public final RelativeLayout secondRow;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final View dividerView;

    public final MaterialButton button;

    public final ConstraintLayout container;

    /**
     * The constructor never sets this field, so it stays null until something assigns it.
     */
    public ValidateTripViewModel viewModel;

    public ButtonPanelBaseBinding(Object bindingComponent, View view, MaterialButton materialButton, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, View view2) {
        // The 2 is the local field count, so a subclass can watch up to two observables, under
        // registration ids 0 and 1.
        super(bindingComponent, view, 2);
        this.button = materialButton;
        this.container = constraintLayout;
        this.firstRow = relativeLayout;
        this.secondRow = relativeLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.dividerView = view2;
    }
}
