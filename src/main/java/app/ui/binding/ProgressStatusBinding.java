/*
 * Abstract binding base for a booking progress view: it keeps two progress bars, an action button
 * and four text views as fixed views, plus a BookingViewModel slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.booking2.BookingViewModel;

public abstract class ProgressStatusBinding extends androidx.databinding.ViewDataBinding {

    public final ProgressBar progressBar;
    public final AppCompatButton actionButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ProgressBar secondProgressBar;
    public final TextView labelView;
    public final TextView valueView;
    public BookingViewModel viewModel;

    public ProgressStatusBinding(Object bindingComponent, View view, ProgressBar progressBar, AppCompatButton appCompatButton, TextView textView, TextView textView2, ProgressBar progressBar2, TextView textView3, TextView textView4) {
        // Eight local field ids are reserved, so up to eight observables can be registered under
        // ids 0 to 7.
        super(bindingComponent, view, 8);
        this.progressBar = progressBar;
        this.actionButton = appCompatButton;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.secondProgressBar = progressBar2;
        this.labelView = textView3;
        this.valueView = textView4;
    }
}
