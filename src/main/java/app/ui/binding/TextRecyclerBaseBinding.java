/*
 * Holds a title and a list for a help screen and keeps the HelpViewModel they read; setting that
 * model triggers a full rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.help.HelpViewModel;

public abstract class TextRecyclerBaseBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final RecyclerView recyclerView;
    // variables
    public HelpViewModel mViewModel;

    public TextRecyclerBaseBinding(Object _bindingComponent, View _root, TextView titleText,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, 2);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns null until setViewModel is called.
     */
    public HelpViewModel getViewModel() {
        return mViewModel;
    }

    /** Binds the help screen's view model and rebinds every view to it. */
    public void setViewModel(HelpViewModel viewModel) {
        mViewModel = viewModel;
        // invalidateAll is abstract in ViewDataBinding, so the concrete subclass's version sets
        // the flags and requests the rebind.
        invalidateAll();
    }
}
