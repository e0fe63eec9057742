package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.history.model.HistoryViewModel;
import u4.h0_2;

/**
 * Base holding a container and a HistoryViewModel. Subclasses store the model and mark their own
 * flags dirty in setViewModel.
 */
public abstract class FareTransitBaseBinding extends h0_2 {

    public final ConstraintLayout container;

    public HistoryViewModel viewModel;

    public FareTransitBaseBinding(Object bindingComponent, View view, ConstraintLayout container) {
        super(view, 1, bindingComponent);
        this.container = container;
    }

    public abstract void setViewModel(HistoryViewModel viewModel);
}
