/*
 * Abstract binding for a fare-transit layout: it keeps a ConstraintLayout container and a
 * HistoryViewModel that subclasses bind through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.history.model.HistoryViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class FareTransitBaseBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public HistoryViewModel viewModel;

    public FareTransitBaseBinding(Object bindingComponent, View view, ConstraintLayout container) {
        // Count 1: subclasses observe a single value, at registration id 0.
        super(bindingComponent, view, 1);
        this.container = container;
    }

    public abstract void setViewModel(HistoryViewModel viewModel);
}
