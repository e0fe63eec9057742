package app.binding;

import android.view.View;

import app.button.model.ListTransitFareViewModel;
import u4.h0_2;

/**
 * Base for bindings holding a ListTransitFareViewModel; subclasses store it and mark themselves
 * dirty.
 */
public abstract class FareViewModelBinding extends h0_2 {
    public ListTransitFareViewModel viewModel;

    public abstract void setViewModel(ListTransitFareViewModel listTransitFareViewModel);

    public FareViewModelBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
