/*
 * Abstract binding base for a payment screen. It holds a pay button, two check boxes, a progress
 * bar, a text view and a fare list, plus the PaymentViewModel that a subclass binds.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.payment4.PaymentViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class TransitFareSelectionBinding extends ViewDataBinding {
    public final AppCompatButton button;

    public final MaterialCheckBox checkBox;

    public final TextView emptyText;

    public final MaterialCheckBox optionCheckBox;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public PaymentViewModel viewModel;

    /**
     * The arguments are not in field order: the first check box becomes checkBox and the second
     * becomes optionCheckBox, which getOptionalCheckBox returns.
     */
    public TransitFareSelectionBinding(Object obj, View view, MaterialCheckBox materialCheckBox, AppCompatButton appCompatButton, ProgressBar progressBar2, MaterialCheckBox materialCheckBox2, TextView textView, RecyclerView recyclerView2) {
        // Reserves ten local field slots for the observable values a subclass registers.
        super(obj, view, 10);
        this.checkBox = materialCheckBox;
        this.button = appCompatButton;
        this.progressBar = progressBar2;
        this.optionCheckBox = materialCheckBox2;
        this.emptyText = textView;
        this.recyclerView = recyclerView2;
    }

    /** The pay button, the save-card box and the terms' text, under the names the generated binding reads them by. */
    public final AppCompatButton getActionButton() { return button; }

    public final MaterialCheckBox getOptionalCheckBox() { return optionCheckBox; }

    public final TextView getErrorTextView() { return emptyText; }
}
