/*
 * Holds a list and a progress bar for subclasses to bind, with a TrafficInfoViewModel slot they
 * fill through setDataModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.traffic.TrafficInfoViewModel;

public abstract class ProgressRecyclerBaseBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    // variables
    public TrafficInfoViewModel mViewModel;

    public ProgressRecyclerBaseBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerView, ProgressBar progressBar) {
        // Two slots are reserved in ViewDataBinding for observed fields.
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    /** Sets the view model the layout reads. */
    public abstract void setDataModel(TrafficInfoViewModel viewModel);
}
