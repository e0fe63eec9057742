/*
 * Abstract binding base holding a ListTransitFareViewModel; subclasses implement setViewModel to
 * store it and mark their own dirty bit.
 */
package app.binding;

import android.view.View;

import app.button.model.ListTransitFareViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class FareViewModelBinding extends ViewDataBinding {
    public ListTransitFareViewModel viewModel;

    public abstract void setViewModel(ListTransitFareViewModel listTransitFareViewModel);

    public FareViewModelBinding(View view, int i, Object obj) {
        super(obj, view, i);
    }
}
