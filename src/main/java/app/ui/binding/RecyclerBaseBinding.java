/*
 * Holds the single RecyclerView of a layout for subclasses to bind, with one slot reserved for an
 * observed field.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }
}
