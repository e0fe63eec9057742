/*
 * Abstract binding base for a one-text header row. It holds the container, the text view, and the
 * header model that a subclass reads.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.history.model.HistoryHeaderDataModel;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;

    public HistoryHeaderDataModel viewModel;

    public final TextView textView;

    /**
     * Passes 0 as the count of observed fields, so changes inside the model are not tracked
     * automatically.
     */
    public TextRowBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView2) {
        super(obj, view, 0);
        this.container = constraintLayout;
        this.textView = textView2;
    }
}
