/*
 * Abstract binding around a single RecyclerView; it keeps a HistoryViewModel field and has room
 * for two observable registrations, ids 0 and 1.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.history.model.HistoryViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public HistoryViewModel viewModel;

    public RecyclerBaseBinding(Object bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, 2);
        this.recyclerView = recyclerView;
    }
}
