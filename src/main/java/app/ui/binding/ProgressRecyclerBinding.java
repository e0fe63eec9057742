/*
 * Holds a content-loading progress bar and a recycler view for a data-binding subclass. The
 * constructor stores both and reserves four observed local field slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {

    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;

    public ProgressRecyclerBinding(Object component, final View view, final ContentLoadingProgressBar progressBar, final RecyclerView recyclerView) {
        super(component, view, 4);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
