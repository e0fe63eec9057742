/*
 * Base binding for a screen with a header view, a content layout holding a RecyclerView, and a
 * nested toolbar binding; it reserves one observable slot for a subclass and adds no variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends androidx.databinding.ViewDataBinding {
    public final View headerView;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    /**
     * A binding for the included toolbar layout rather than a single view.
     */
    public final ThreeViewBinding toolbarBinding;

    public ListContainerBinding(Object bindingComponent, View root, View headerView,
                                ConstraintLayout contentLayout, RecyclerView recyclerView,
                                ThreeViewBinding toolbarBinding) {
        super(bindingComponent, root, 1);
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }
}
