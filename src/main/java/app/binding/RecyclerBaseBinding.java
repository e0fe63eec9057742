package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.history.model.HistoryViewModel;
import u4.h0_2;

/**
 * Base for bindings exposing one RecyclerView, with a HistoryViewModel field that has no setter
 * here.
 */
public abstract class RecyclerBaseBinding extends h0_2 {

    public final RecyclerView recyclerView;

    public HistoryViewModel viewModel;

    public RecyclerBaseBinding(Object bindingComponent, View view, RecyclerView recyclerView) {
        super(view, 2, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
