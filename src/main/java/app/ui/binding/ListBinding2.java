/*
 * Abstract binding base holding one RecyclerView and a CardViewModel slot, with one local field id
 * reserved for an observable.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cardinfo.CardViewModel;

public abstract class ListBinding2 extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public CardViewModel viewModel;

    public ListBinding2(Object bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, 1);
        this.recyclerView = recyclerView;
    }
}
