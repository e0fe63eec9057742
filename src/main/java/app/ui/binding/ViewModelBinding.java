/*
 * Abstract binding base with a TransportTypesViewModel slot; subclasses must supply setViewModel,
 * and the int given to the constructor becomes the library's local field count.
 */
package app.ui.binding;

import android.view.View;

import app.transporttypes.TransportTypesViewModel;

public abstract class ViewModelBinding extends androidx.databinding.ViewDataBinding {
    public TransportTypesViewModel viewModel;

    public abstract void setViewModel(TransportTypesViewModel viewModel);

    public ViewModelBinding(View view, int i, Object bindingComponent) {
        super(bindingComponent, view, i);
    }
}
